package app.files;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ImageSharerTest {
    final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        f.createNewFile();
        return f;
    }

    @Test
    public void shareAddsOrMovesToFrontAndReplacesTheOldFile() throws Exception {
        File a = file("a.png"), b = file("b.png"), c = file("c.png");
        ImageSharer.share(prefs, a, null);
        ImageSharer.share(prefs, b, null);
        ImageSharer.share(prefs, a, null);
        assertEquals(Arrays.asList(a, b), ImageSharer.getRecentFiles(prefs));
        ImageSharer.share(prefs, c, b);
        ImageSharer.share(prefs, file("renamed.txt"), file("unlisted.txt"));
        assertEquals(Arrays.asList(c, a), ImageSharer.getRecentFiles(new AppPrefs(RuntimeEnvironment.getApplication())));
        assertTrue(prefs.getRecentImagePaths().contains(c.getAbsolutePath()));
    }

    @Test
    public void forgottenAndMissingFilesAreNotListed() throws Exception {
        File a = file("a.png"), b = file("b.png"), c = file("c.png");
        ImageSharer.share(prefs, a, null);
        ImageSharer.share(prefs, b, null);
        ImageSharer.share(prefs, c, null);
        ImageSharer.forget(prefs, a);
        c.delete();
        assertEquals(Arrays.asList(b), ImageSharer.getRecentFiles(prefs));
    }
}
