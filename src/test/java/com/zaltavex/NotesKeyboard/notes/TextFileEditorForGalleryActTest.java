/*
 * Tests the gallery's text editor activity against a real file in the app's files directory. It
 * covers loading, saving by button and on back, sharing, a missing file, and leaving before the
 * load answers. open writes "hello" to note.txt before every start, so each test begins from known
 * content, and saved reads the file back from disk. The last test replaces TextFileLoader.load
 * with a shadow that never calls back, to show that closing with nothing loaded writes nothing.
 */
package com.zaltavex.NotesKeyboard.notes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zaltavex.NotesKeyboard.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.files.TextFileLoader;

@RunWith(RobolectricTestRunner.class)
public class TextFileEditorForGalleryActTest {
    /**
     * Set once per test instance, from that test's application files directory.
     */
    final File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");

    ActivityController<TextFileEditorForGalleryAct> open() throws Exception {
        Files.write(file.toPath(), "hello".getBytes());
        // The editor receives the absolute path under the extra key filePath.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextFileEditorForGalleryAct.class).putExtra("filePath", file.getAbsolutePath());
        return Robolectric.buildActivity(TextFileEditorForGalleryAct.class, intent).setup();
    }

    String saved() throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void loadsEditsAndSavesTheFile() throws Exception {
        TextFileEditorForGalleryAct act = open().get();
        EditText edit = act.findViewById(R.id.editText);
        assertEquals("hello", edit.getText().toString());
        edit.setText("hello world");
        act.findViewById(R.id.tvSave).performClick();
        assertEquals("hello world", saved());
        act.findViewById(R.id.tvShare).performClick();
        // Share is expected to start a chooser intent rather than a single target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void backSavesAChangedTextAndCloses() throws Exception {
        TextFileEditorForGalleryAct act = open().get();
        ((EditText) act.findViewById(R.id.editText)).setText("changed");
        act.onBackPressed();
        // Runs the work still waiting on the main looper before the file and finishing state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", saved());
        assertTrue(act.isFinishing());
    }

    @Test
    public void aMissingFileClosesTheEditorAndIsNotCreated() {
        // The file is deleted first, so the editor starts on a path that does not exist.
        file.delete();
        Intent intent = new Intent().putExtra("filePath", file.getAbsolutePath());
        ActivityController<TextFileEditorForGalleryAct> c = Robolectric.buildActivity(TextFileEditorForGalleryAct.class, intent).setup();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // Closing the editor must not write, so the path still does not exist afterwards.
        assertFalse(file.exists());
    }

    /** A load that has not answered yet. */
    @Implements(TextFileLoader.class)
    public static class ShadowPendingLoad {
        @Implementation
        protected static void load(File file, TextFileLoader.TextCallback callback) {}
    }

    @Test
    @Config(shadows = ShadowPendingLoad.class)
    public void leavingBeforeTheLoadKeepsTheFile() throws Exception {
        open().pause().stop().destroy();
        // The file still reads "hello", so closing before the load answered did not save the
        // editor's empty text over it.
        assertEquals("hello", saved());
    }
}
