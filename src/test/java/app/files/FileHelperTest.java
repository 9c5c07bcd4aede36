/*
 * Checks FileHelper under Robolectric with the application context. It covers reading an extension
 * from a file URI, writing text that refuses to replace an existing file, and cleanUp emptying the
 * staging folder while keeping it. Results of writeText arrive through a (success, message)
 * callback, and the asserts read them right after the calls.
 */
package app.files;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void extensionComesFromTheName() {
        // The extension comes without its dot, and the file does not need to exist.
        assertEquals("png", FileHelper.getExtension(ctx, Uri.fromFile(new File("/x/a.png"))));
    }

    @Test
    public void writeTextMakesANewFileAndKeepsAnExistingOne() throws Exception {
        File dir = FileHelper.getRootFolder(ctx);
        boolean[] ok = new boolean[2];
        FileHelper.writeText(dir, "a.txt", "hello", (s, m) -> ok[0] = s);
        // Writing to an existing name reports failure and leaves the first content, "hello", in
        // place.
        FileHelper.writeText(dir, "a.txt", "other", (s, m) -> ok[1] = s);
        assertTrue(ok[0]);
        assertFalse(ok[1]);
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
    }

    @Test
    public void cleanUpEmptiesTheStagingFolder() throws Exception {
        File staged = new File(FileHelper.getCopyFolder(ctx), "t.png");
        assertTrue(staged.createNewFile());
        // The staged file is deleted but the folder itself remains.
        FileHelper.cleanUp(ctx);
        assertFalse(staged.exists());
        assertTrue(FileHelper.getCopyFolder(ctx).isDirectory());
    }
}
