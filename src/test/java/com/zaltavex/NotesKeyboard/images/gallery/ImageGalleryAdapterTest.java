/*
 * Checks that a gallery row reused for a different file shows or hides its image to match the new
 * file, not the file it showed before. The first test binds one ImageGalleryAdapter holder by
 * hand, first to a text file and then to an image. The second lets a RecyclerView lay out a
 * RecentFilesAdapter row, swaps the adapter's file list, and expects the same holder to be bound
 * again for a PDF. Both read the image view's state straight from the holder.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.RecentFilesAdapter;
import app.tabs.TabsTest;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryAdapterTest {
    @Test
    public void aRowReusedForAnImageAfterATextFileShowsItsPreview() {
        Context ctx = RuntimeEnvironment.getApplication();
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(ctx, Arrays.asList(new File("/x/a.txt"), new File("/x/b.png")), null);
        // The parent is a bare FrameLayout and the view type is 1. The cast fails the test if that
        // type does not give a FileItemHolder.
        ImageGalleryAdapter.FileItemHolder holder = (ImageGalleryAdapter.FileItemHolder) adapter.onCreateViewHolder(new FrameLayout(ctx), 1);
        // Binding the same holder twice is what makes it a reused row: position 0 is a.txt, so the
        // preview is hidden, and position 1 is b.png.
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.preview.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.preview.getVisibility());
    }

    @Test
    public void aRecentRowReusedForAPdfDropsTheImage() {
        Context ctx = RuntimeEnvironment.getApplication();
        RecentFilesAdapter adapter = new RecentFilesAdapter(ctx, Arrays.asList(new File("/x/b.png")), false, null);
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        // With no item animator, notifyItemChanged binds the existing holder again in place,
        // rather than building a second one for a change animation. The assertSame below depends
        // on this.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        RecentFilesAdapter.FileViewHolder holder = (RecentFilesAdapter.FileViewHolder) TabsTest.row(list, 0);
        assertNotNull(holder.thumbnailView.getDrawable());
        // The file list is replaced through the field, and only position 0 is announced as
        // changed.
        adapter.files = Arrays.asList(new File("/x/c.pdf"));
        adapter.notifyItemChanged(0);
        // Getting the same holder back proves the PDF was bound over the row that showed the PNG,
        // so a null drawable means that bind cleared it.
        assertSame(holder, TabsTest.row(list, 0));
        assertNull(holder.thumbnailView.getDrawable());
    }
}
