/*
 * Picasso completion callback built for each thumbnail load in the viewer's thumbnail adapter. It
 * holds the adapter, the view holder and the image file, and its success and error handlers both
 * return without acting.
 */
package com.zaltavex.NotesKeyboard.images;

import com.squareup.picasso.Callback;

import java.io.File;

public class ThumbnailLoadCallback implements Callback {
    public final ImgViewMainAct.ThumbnailAdapter adapter;
    public final ImgViewMainAct.ThumbnailAdapter.ThumbnailHolder holder;
    public final File file;

    public ThumbnailLoadCallback(
            ImgViewMainAct.ThumbnailAdapter adapter,
            ImgViewMainAct.ThumbnailAdapter.ThumbnailHolder holder,
            File file) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onSuccess() { }

    @Override
    public void onError(Exception e) { }
}
