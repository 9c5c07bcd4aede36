/*
 * Reacts to a rename result for a gallery item. Success reloads the current folder and shows a
 * fixed toast, ignoring the message, while failure shows the message as the toast.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.widget.Toast;

public class GalleryRenameHandler implements FileHelper.RenameCallback {
    public final ImageClickListener clickListener;

    public GalleryRenameHandler(ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            clickListener.activity.showFolder(clickListener.activity.currentFolder);
            clickListener.activity.dialogs.showToast("Name changed ", Toast.LENGTH_LONG);
        } else {
            clickListener.activity.dialogs.showToast(message, Toast.LENGTH_LONG);
        }
    }
}
