/*
 * Runs the delete flow for gallery items from a dialog button. Modes 0 and 1 each open a confirm
 * dialog, one for a folder and one for an image. The folder confirm button reuses this class in
 * mode 2, which removes the whole folder tree and reloads the current folder. The image confirm is
 * handed to FolderOptionDialogListener instead. Every mode reaches the activity through the
 * ImageClickListener item given at construction.
 */
package app.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.images.gallery.ImageClickListener;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.io.File;
import java.util.Objects;

public final class FolderActionDialogListener implements DialogInterface.OnClickListener {
    public final ImageClickListener folderItem;
    public final File file;
    /**
     * 0 asks to delete a folder, 1 asks to delete an image, and any other value deletes file at
     * once.
     */
    public final int mode;

    public FolderActionDialogListener(ImageClickListener folderItem, File file, int mode) {
        this.mode = mode;
        this.folderItem = folderItem;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(folderItem.activity.context);
                builder.setTitle("Are you sure???");
                builder.setMessage("All of the folder contents will be deleted.");
                FolderActionDialogListener listener = new FolderActionDialogListener(folderItem, file, 2);
                builder.setPositiveButton("Delete it", listener);
                builder.setNeutralButton("Cancel", null);
                builder.create().show();
                return;
            }
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(folderItem.activity.context);
                builder.setTitle("Are you sure???");
                builder.setMessage("This image will be deleted from everywhere of the harakat app.");
                // Image deletes confirm through FolderOptionDialogListener mode 2, which also
                // removes the file from the recent-images list. The folder path here does not.
                FolderOptionDialogListener listener = new FolderOptionDialogListener(folderItem, file, 2);
                builder.setPositiveButton("Delete it", listener);
                builder.setNeutralButton("Cancel", null);
                builder.create().show();
                return;
            }
            default: {
                Objects.requireNonNull(folderItem);
                // The folder's contents go first. If the delete fails, no message is shown and the
                // listing stays as it was.
                if (deleteTree(file)) {
                    folderItem.activity.dialogs.showToast("Deleted", Toast.LENGTH_LONG);
                    ImageGalleryAct act = folderItem.activity;
                    act.showFolder(act.currentFolder);
                    return;
                }
                Objects.requireNonNull(folderItem.activity.dialogs);
                return;
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    static boolean deleteTree(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so a plain file goes
        // straight to its own delete. Children are removed first because File.delete fails on a
        // folder that still has entries. A child that cannot be deleted leaves its parent in
        // place, and only the top-level result is returned. Example: a folder holding a.jpg and
        // sub/b.jpg deletes b.jpg before sub, and both before the folder itself.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        return file.delete();
    }
}
