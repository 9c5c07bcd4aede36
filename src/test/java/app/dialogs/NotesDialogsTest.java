/*
 * Drives NotesDialogs' name dialog through real AlertDialog views under Robolectric. confirm types
 * into the first AutoCompleteTextView found depth-first in the latest dialog's window, and then
 * presses the positive button. press drains the main looper around the click. The test shows that
 * whitespace-only input never reaches onConfirm and other input arrives trimmed. The three helpers
 * are public static and don't depend on this test's state.
 */
package app.dialogs;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotesDialogsTest {

    @Test
    public void confirmNeedsTextAndHandsOnItTrimmed() {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        new NotesDialogs(act).showInputDialog("", "hint", "Name", new NotesDialogs.Callback() {
            public void onConfirm(String value, String extra) { confirmed.add(value); }
            public void onCancel(String value) { }
        });
        // Three spaces trim to nothing, so onConfirm is not called.
        confirm("   ");
        assertTrue(confirmed.isEmpty());

        // This goes to the latest dialog again. Outer spaces are dropped and the inner space is
        // kept.
        confirm("  Shopping list ");
        assertEquals(List.of("Shopping list"), confirmed);
    }

    /** Taps a button of the latest dialog and lets what it posts run. */
    public static void press(int button) {
        // The first idle lets a dialog that posted work shows exist before getLatestDialog looks
        // for it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types text (when given) into the latest name dialog and taps Confirm. */
    public static void confirm(String text) {
        // With null, nothing is typed and the field's current text is confirmed.
        if (text != null) find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The name dialog's input field, found in a dialog's views. */
    public static AutoCompleteTextView find(View v) {
        // The search goes in child order and returns the first match. It gives null when the
        // dialog has no such field.
        if (v instanceof AutoCompleteTextView) return (AutoCompleteTextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AutoCompleteTextView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
