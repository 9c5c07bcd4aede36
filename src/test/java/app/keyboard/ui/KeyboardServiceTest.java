/*
 * Runs the real keyboard service under Robolectric against Field, an input connection that records
 * everything sent in one buffer. Key events appear as "[code]", committed text as is, and
 * committed content as its URI. start() follows the host's order: create the service, bind the
 * field with an EditorInfo whose content MIME types say which images it takes, build and set the
 * input view, then call onStartInputView. laidOut and row are needed because a RecyclerView makes
 * rows only during layout. The tests cover the delete and enter keys, notes and clipboard rows,
 * the files popup with a text preview, image commits compared with the "not supported" alert, the
 * menu popups and the alert buttons.
 */
package app.keyboard.ui;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethod;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelperTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.AppPrefs;
import app.files.FileHelper;
import app.files.RecentImages;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    /** The edit field's connection: records the keys and the text the keyboard sends. */
    static class Field extends BaseInputConnection {
        /**
         * One buffer for keys, text and URIs keeps their order visible in a single string.
         */
        final StringBuilder sent = new StringBuilder();
        /**
         * true makes it a full editor, and the throwaway View only satisfies the constructor.
         */
        Field(Context c) { super(new View(c), true); }
        @Override public boolean sendKeyEvent(KeyEvent e) { sent.append("[").append(e.getKeyCode()).append("]"); return true; }
        @Override public boolean commitText(CharSequence t, int p) { sent.append(t); return true; }
        @Override public boolean commitContent(InputContentInfo c, int f, Bundle o) { sent.append(c.getContentUri()); return true; }
    }

    /**
     * JUnit makes a new test object for each test, so every test starts with an empty field.
     */
    Field field = new Field(app);

    /** Starts the keyboard as the host does, for a text field that takes the given image types. */
    KeyboardController start(String... imageTypes) {
        KeyboardService service = Robolectric.buildService(KeyboardService.class).create().get();
        EditorInfo info = new EditorInfo();
        info.inputType = EditorInfo.TYPE_CLASS_TEXT;
        // With no types given, the field takes no images at all.
        EditorInfoCompat.setContentMimeTypes(info, imageTypes);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field, info);
        // The view must be set before onStartInputView so the controller wires itself onto it.
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        return service.controller;
    }

    /** Lays out a view as the window would, so its lists make their rows. */
    static View laidOut(View v) {
        // The width is exactly 480 and the height at most 2000. Rows are made only during layout,
        // so without it getChildAt returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        return v;
    }

    static View row(View root, int list, int i) {
        // getChildAt(i) counts only rows that were laid out, so an index beyond what fits in the
        // height gives null.
        return ((RecyclerView) laidOut(root).findViewById(list)).getChildAt(i);
    }

    @Test
    public void keysSendDeleteAndEnterToTheField() {
        // Keys go to the connection current when they are pressed, not the one bound by start. 67
        // is KEYCODE_DEL and 66 is KEYCODE_ENTER.
        KeyboardController kb = start();
        // The next field the keyboard is shown for gets the keys.
        Field next = new Field(app);
        ((InputMethod) kb.service.onCreateInputMethodInterface()).startInput(next, new EditorInfo());
        ((KeyboardService) kb.service).onStartInputView(new EditorInfo(), false);
        kb.rootLayout.findViewById(R.id.btDelete).performClick();
        kb.rootLayout.findViewById(R.id.btEnter).performClick();
        assertEquals("[67][66]", next.sent.toString());
    }

    @Test
    public void notesPopupListsNotesAndATapCommitsTheNote() {
        NotesDbHelperTest.insert("Greeting", "Hello there");
        KeyboardController kb = start();
        kb.rootLayout.findViewById(R.id.btNotes).performClick();
        assertTrue(kb.notesPopup.isShowing());
        View note = row(kb.notesPopup.getContentView(), R.id.rvSymbols, 0);
        assertEquals("Greeting", ((TextView) note.findViewById(R.id.tvName)).getText().toString());
        // Tapping the row commits the note's body, not its name.
        note.findViewById(R.id.rlMain).performClick();
        assertEquals("Hello there", field.sent.toString());
    }

    @Test
    public void clipboardRowCommitsTheClipboard() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "copied text"));
        // The clip is set before start, so the first clipboard row holds it.
        KeyboardController kb = start();
        kb.rootLayout.findViewById(R.id.btNotes).performClick();
        row(kb.notesPopup.getContentView(), R.id.rvClipBoard, 0).findViewById(R.id.rlMain).performClick();
        assertEquals("copied text", field.sent.toString());
    }

    @Test
    public void filesPopupListsTheGalleryAndInsertsTextFromATxt() throws Exception {
        File txt = new File(FileHelper.getRootFolder(app), "hello.txt");
        // The file is written into the gallery root before start, so the files popup lists it.
        try (FileOutputStream out = new FileOutputStream(txt)) { out.write("text from file".getBytes()); }
        KeyboardController kb = start();
        kb.rootLayout.findViewById(R.id.btFiles).performClick();
        assertTrue(kb.filesPopup.isShowing());
        // The row is looked up in the adapter's list, so the test doesn't depend on file order.
        int i = kb.filesPopup.imageAdapter.files.indexOf(txt);
        assertTrue(i >= 0);
        row(kb.filesPopup.getContentView(), R.id.rvImageGallery, i).findViewById(R.id.rlMain).performClick();
        // This lets work that the tap posted to the main looper run before the alert is read.
        ShadowLooper.idleMainLooper();
        View alert = kb.alertPopup.getContentView();
        assertEquals("Preview: hello.txt", ((TextView) alert.findViewById(R.id.tvTitle)).getText().toString());
        // The positive button commits the previewed text.
        alert.findViewById(R.id.tvPos).performClick();
        assertEquals("text from file", field.sent.toString());
    }

    /**
     * Writes three bytes and registers the file as recent, so it is the only row in rvFiles.
     */
    public static File recentImage(Application app) throws Exception {
        File png = new File(FileHelper.getRootFolder(app), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) { out.write(new byte[]{1, 2, 3}); }
        RecentImages.remember(new AppPrefs(app), png, null);
        return png;
    }

    @Test
    public void imageTapInAFieldThatTakesImagesCommitsItsContentUri() throws Exception {
        recentImage(app);
        KeyboardController kb = start("image/*");
        row(kb.rootLayout, R.id.rvFiles, 0).findViewById(R.id.rlMain).performClick();
        // The content URI uses the app's provider authority, and the file's path appears under
        // files/images/gallery.
        assertEquals("content://com.zaltavex.NotesKeyboard.provider/files/images/gallery/pic.png", field.sent.toString());
        // No alert was created at all, not just one that was hidden.
        assertNull(kb.alertPopup);
    }

    @Test
    public void imageTapInAFieldWithoutImagesShowsTheAlert() throws Exception {
        recentImage(app);
        KeyboardController kb = start();
        row(kb.rootLayout, R.id.rvFiles, 0).findViewById(R.id.rlMain).performClick();
        View alert = kb.alertPopup.getContentView();
        // Nothing is sent, neither text nor a URI.
        assertEquals("Editor not supports Image", ((TextView) alert.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("", field.sent.toString());
    }

    @Test
    public void menuMyNoteAndPhotosOpenTheirPopups() {
        KeyboardController kb = start();
        // Menu row 2 opens the notes popup. Row 0 then opens the files popup and closes notes, so
        // only one is showing.
        row(kb.rootLayout, R.id.rvMenu, 2).findViewById(R.id.rlMain).performClick();
        assertTrue(kb.notesPopup.isShowing());
        row(kb.rootLayout, R.id.rvMenu, 0).findViewById(R.id.rlMain).performClick();
        assertFalse(kb.notesPopup.isShowing());
        assertTrue(kb.filesPopup.isShowing());
    }

    @Test
    public void alertButtonsRunTheirActionsAndClose() {
        KeyboardController kb = start();
        StringBuilder ran = new StringBuilder();
        int[] buttons = {R.id.tvPos, R.id.tvMid, R.id.tvNeg};
        for (int b : buttons) {
            // The arguments are the title, the message, then label and action pairs in the order
            // positive, negative, middle.
            kb.showAlert("T", "M", "pos", () -> ran.append("p"), "neg", () -> ran.append("n"),
                    "mid", () -> ran.append("m"));
            kb.alertPopup.getContentView().findViewById(b).performClick();
            // Any button both runs its action and clears alertPopup.
            assertNull(kb.alertPopup);
        }
        // The buttons are pressed in the order positive, middle, negative, which gives "pmn".
        assertEquals("pmn", ran.toString());
    }
}
