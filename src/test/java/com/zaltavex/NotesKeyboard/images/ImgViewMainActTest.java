/*
 * Tests the image viewer started from a list of files. Before each test, the gallery test's device
 * setup runs and Picasso's content provider is registered. file() creates empty files under
 * images/gallery in the app's files folder. The tests check the starting page, the page counter,
 * thumbnail navigation, and sharing on long press.
 */
package com.zaltavex.NotesKeyboard.images;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImgViewMainActTest {
    /** The providers a device starts with the app. */
    @Before
    public void device() throws Exception {
        // Calls the gallery test's @Before method on a new instance; that method only touches
        // static state, so its effects carry over here.
        new com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryActTest().device();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "images/gallery/" + name);
        // mkdirs is a no-op when the folder exists, and createNewFile returns false without error
        // for an existing file.
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    @Test
    public void opensAtTheTappedImageAndMovesWithTheThumbnails() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 2 in the four-file list is c.jpg; the viewer is expected to show two pages and
        // open on item 1, which is displayed one-based as "2" of "/2".
        ImgViewMainAct.start(host, Arrays.asList(file("a.txt"), file("b.png"), file("c.jpg"), file("d.pdf")), 2);
        // The intent that start() queued on the host becomes the viewer's launching intent.
        ImgViewMainAct act = Robolectric.buildActivity(ImgViewMainAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(1, act.viewPager.getCurrentItem());
        assertEquals("2", ((TextView) act.findViewById(R.id.tvPageNo)).getText().toString());
        assertEquals("/2", ((TextView) act.findViewById(R.id.tvTotalPage)).getText().toString());
        // Lays the thumbnail list out so that thumbnail 0 has a view to click, which must move the
        // pager back to item 0.
        app.tabs.TabsTest.row(act.thumbnailList, 0).itemView.performClick();
        assertEquals(0, act.viewPager.getCurrentItem());
        assertEquals("1", ((TextView) act.findViewById(R.id.tvPageNo)).getText().toString());
    }

    @Test
    public void aLongPressSharesTheImage() throws Exception {
        // Builds the launching intent directly, with only the "image_files" path list and no
        // starting position.
        Intent intent = new Intent().putStringArrayListExtra("image_files", new java.util.ArrayList<>(Arrays.asList(file("b.png").getAbsolutePath())));
        ImgViewMainAct act = Robolectric.buildActivity(ImgViewMainAct.class, intent).setup().get();
        ((PhotoView) act.viewPager.findViewById(R.id.ivPhoto)).performLongClick();
        Intent send = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.zaltavex.NotesKeyboard.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
