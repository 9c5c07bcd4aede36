/*
 * Acts on a choice from the text-file menu built in ImageClickListener, whose label order decides
 * which index means view, edit, rename or delete. Viewing and renaming hand off to other
 * callbacks. Editing starts the editor activity with the file path. Deleting removes the file,
 * drops it from the recent list and reloads the current folder.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import java.io.File;

import app.gallery.ResultCallback;
import app.files.TextFileLoader;
import app.files.RecentImages;
import viewer.TextViewerCallback;

public class FileMenuListener implements DialogInterface.OnClickListener {
    public final ImageGalleryAct activity;
    public final File file;
    public FileMenuListener(ImageGalleryAct imageGalleryAct, File file) {

        this.activity = imageGalleryAct;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            TextFileLoader.load(this.file, new TextViewerCallback(this, this.file));
        } else {
            if (which == 1) {
                Context context = this.activity.context;
                String path = this.file.getAbsolutePath();
                Intent intent = new Intent(context, TextFileEditorForGalleryAct.class);
                intent.putExtra("filePath", path);
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (which == 2) {
                FileHelper.showRenameDialog(this.file, this.activity.dialogs, new ResultCallback(this));
            } else if (which == 3) {
                // The recent list and the folder view are updated only after a delete that
                // succeeded; a failed delete only shows a toast.
                if (this.file.delete()) {
                    this.activity.dialogs.showToast("Deleted", Toast.LENGTH_LONG);
                    RecentImages.forget(this.activity.appPrefs, this.file);
                    this.activity.showFolder(this.activity.currentFolder);

                } else {
                    this.activity.dialogs.showToast("Error when Delete... Something went wrong", Toast.LENGTH_LONG);
                }
            }
        }
    }
}
