package app.images;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    final File dir = RuntimeEnvironment.getApplication().getFilesDir();
    final Object[] got = new Object[2];

    @Test
    public void writesAndLoadsTheTextOfAFile() throws Exception {
        File f = new File(dir, "n.txt");
        Files.write(f.toPath(), "old".getBytes());
        ImageLoader.writeText(f, "héllo\nworld", (ok, t) -> got[0] = ok);
        ImageLoader.load(f, (ok, t) -> got[1] = t);
        assertEquals(true, got[0]);
        assertEquals("héllo\nworld", got[1]);
    }

    @Test
    public void aMissingFileFailsAndIsNotCreated() {
        File f = new File(dir, "missing.txt");
        ImageLoader.load(f, (ok, t) -> got[0] = ok);
        ImageLoader.writeText(f, "x", (ok, t) -> got[1] = ok);
        assertEquals(false, got[0]);
        assertEquals(false, got[1]);
        assertFalse(f.exists());
    }
}
