/*
 * Checks the recent-images list kept in AppPrefs. remember moves an entry to the front or replaces
 * an old file, forget removes one, and getRecentFiles drops files missing on disk. Files are empty
 * ones made in the app's files folder. Reading through a new AppPrefs shows the list is stored,
 * not only held in memory, as absolute paths.
 */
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
public class RecentImagesTest {
    final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    /**
     * createNewFile returns false for an existing file and that result is ignored, so a name can
     * be asked for twice.
     */
    File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        f.createNewFile();
        return f;
    }

    @Test
    public void rememberAddsOrMovesToFrontAndReplacesTheOldFile() throws Exception {
        File a = file("a.png"), b = file("b.png"), c = file("c.png");
        RecentImages.remember(prefs, a, null);
        RecentImages.remember(prefs, b, null);
        // Remembering a again moves it to the front without a duplicate, giving a, b.
        RecentImages.remember(prefs, a, null);
        assertEquals(Arrays.asList(a, b), RecentImages.getRecentFiles(prefs));
        // b is replaced by c at the front, giving c, a.
        RecentImages.remember(prefs, c, b);
        // This call, whose old file is not on the list, leaves the list unchanged.
        RecentImages.remember(prefs, file("renamed.txt"), file("unlisted.txt"));
        assertEquals(Arrays.asList(c, a), RecentImages.getRecentFiles(new AppPrefs(RuntimeEnvironment.getApplication())));
        assertTrue(prefs.getRecentImagePaths().contains(c.getAbsolutePath()));
    }

    @Test
    public void forgottenAndMissingFilesAreNotListed() throws Exception {
        File a = file("a.png"), b = file("b.png"), c = file("c.png");
        RecentImages.remember(prefs, a, null);
        RecentImages.remember(prefs, b, null);
        RecentImages.remember(prefs, c, null);
        // The forgotten a is removed. Then c is deleted on disk, so it is filtered out although
        // still remembered.
        RecentImages.forget(prefs, a);
        c.delete();
        assertEquals(Arrays.asList(b), RecentImages.getRecentFiles(prefs));
    }
}
