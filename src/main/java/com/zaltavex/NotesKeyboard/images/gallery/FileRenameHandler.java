/*
 * Reacts to a rename result for a gallery file. On success, the message is taken as the new file's
 * path and passed with the original file to RecentImages, then the current folder is reloaded and
 * a toast confirms. On failure, the message itself is shown.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.widget.Toast;

import java.io.File;

import app.files.RecentImages;

public class FileRenameHandler implements FileHelper.RenameCallback {
    public final ImageClickListener clickListener;
    public final File file;

    public FileRenameHandler(ImageClickListener clickListener, File file) {
        this.clickListener = clickListener;
        this.file = file;
    }


    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            RecentImages.remember(clickListener.activity.appPrefs, new File(message), file);
            clickListener.activity.showFolder(clickListener.activity.currentFolder);
            clickListener.activity.dialogs.showToast("Name changed ", Toast.LENGTH_LONG);
        } else {
            clickListener.activity.dialogs.showToast(message, Toast.LENGTH_LONG);
        }
    }
}
