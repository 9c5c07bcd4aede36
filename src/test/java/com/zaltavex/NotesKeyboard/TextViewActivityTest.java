/*
 * Opens TextViewActivity with FILE and TEXT extras and checks the shown text, the action bar title
 * and the default size of 30. It then picks a new size in the size dialog, which must be applied,
 * saved under "t_size_viewer" and shown as checked the next time the dialog opens.
 */
package com.zaltavex.NotesKeyboard;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TextViewActivityTest {

    @Test
    public void showsTheTextAndAppliesAndStoresAPickedSize() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewActivity.class)
                .putExtra("FILE", "Recipe").putExtra("TEXT", "Two eggs, one cup of flour");
        TextViewActivity act = Robolectric.buildActivity(TextViewActivity.class, intent).setup().get();
        assertEquals("Two eggs, one cup of flour", act.textView.getText().toString());
        assertEquals("Recipe", act.getSupportActionBar().getTitle());
        assertEquals(30f, act.textView.getTextSize(), 0f);

        ListView sizes = openSizes(act);
        // With entries of 15 plus 5 times the position, the default of 30 is position 3.
        assertEquals("30", sizes.getItemAtPosition(sizes.getCheckedItemPosition()));
        sizes.performItemClick(null, 5, 5); // 15 + 5 * 5
        // Lets the dialog's click handler run before the new size is read back.
        ShadowLooper.idleMainLooper();
        assertEquals(40f, act.textView.getTextSize(), 0f);
        assertEquals(40, act.appPrefs.prefsMisc.getInt("t_size_viewer", 0));

        sizes = openSizes(act);
        assertEquals("40", sizes.getItemAtPosition(sizes.getCheckedItemPosition()));
    }

    /**
     * Each call opens a fresh dialog, so its checked item reflects the size saved at that moment.
     */
    static ListView openSizes(TextViewActivity act) {
        act.findViewById(R.id.tvTextSize).performClick();
        ShadowLooper.idleMainLooper();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }
}
