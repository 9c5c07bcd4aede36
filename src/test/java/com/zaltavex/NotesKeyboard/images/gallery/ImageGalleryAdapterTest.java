package com.zaltavex.NotesKeyboard.images.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryAdapterTest {
    @Test
    public void aRowReusedForAnImageAfterATextFileShowsItsPreview() {
        Context ctx = RuntimeEnvironment.getApplication();
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(ctx, Arrays.asList(new File("/x/a.txt"), new File("/x/b.png")), null);
        ImageGalleryAdapter.FileItemHolder holder = (ImageGalleryAdapter.FileItemHolder) adapter.onCreateViewHolder(new FrameLayout(ctx), 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.preview.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.preview.getVisibility());
    }
}
