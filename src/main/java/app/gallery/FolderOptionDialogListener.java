/*
 * Acts on a file or folder chosen from a gallery options dialog, with the action fixed by the mode
 * set at construction. Mode 0 renames a folder through an input dialog pre-filled with its current
 * name. Mode 1 opens the file rename dialog. Mode 2 deletes a single file and removes it from the
 * recent-images list. The activity-only constructor sets mode 3, which loads the file's text and
 * hands it to SaveResultCallback in mode 3 to be shared.
 */
package app.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.images.gallery.FileHelper;
import com.zaltavex.NotesKeyboard.images.gallery.FileRenameHandler;
import com.zaltavex.NotesKeyboard.images.gallery.GalleryRenameHandler;
import com.zaltavex.NotesKeyboard.images.gallery.ImageClickListener;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.images.gallery.FileRenameCallback;

import app.dialogs.NotesDialogs;
import app.files.RecentImages;
import app.files.TextFileLoader;
import java.io.File;
import java.util.Objects;

/**
 * target is an ImageClickListener for modes 0 to 2. The ImageGalleryAct constructor always sets
 * mode 3, and the casts in onClick rely on this pairing.
 */
public final class FolderOptionDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final File file;
    /**
     * 0 renames a folder, 1 renames a file, 2 deletes a file, and 3 reads text. Any value above 2
     * takes the text branch, which casts target to ImageGalleryAct.
     */
    public final int mode;

    public FolderOptionDialogListener(ImageGalleryAct object, File file) {
        this.mode = 3;
        this.target = object;
        this.file = file;
    }

    public FolderOptionDialogListener(ImageClickListener object, File file, int mode) {
        this.mode = mode;
        this.target = object;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ImageClickListener folderItem = (ImageClickListener) this.target;
                File folder = this.file;
                NotesDialogs dialogs = folderItem.activity.dialogs;
                GalleryRenameHandler folderRenamer = new GalleryRenameHandler(folderItem);
                String name = folder.getName();
                // The current name serves as the pre-filled text and is also passed to the rename
                // callback, together with the folder and the renamer.
                dialogs.showInputDialog(name, "rename", "Rename Folder", new FileRenameCallback(folderRenamer, name, folder));
                return;
            }
            case 1: {
                ImageClickListener folderItem = (ImageClickListener) this.target;
                FileHelper.showRenameDialog(file, folderItem.activity.dialogs, new FileRenameHandler(folderItem, file));
                return;
            }
            case 2: {
                ImageClickListener folderItem = (ImageClickListener) this.target;
                Objects.requireNonNull(folderItem);
                // File.delete removes only a plain file or an empty folder, so a folder with
                // contents returns false here and nothing is shown.
                if (file.delete()) {
                    folderItem.activity.dialogs.showToast("Deleted", Toast.LENGTH_LONG);
                    // The recent-images list forgets the file only after a successful delete. A failed delete
                    // leaves it registered.
                    RecentImages.forget(folderItem.activity.appPrefs, file);
                    ImageGalleryAct act = folderItem.activity;
                    act.showFolder(act.currentFolder);
                    return;
                }
                Objects.requireNonNull(folderItem.activity.dialogs);
                return;
            }
            default: {
                ImageGalleryAct act = (ImageGalleryAct) this.target;
                Objects.requireNonNull(act);
                // Loading is handed off, and the result arrives later through
                // SaveResultCallback.onResult, which shares the text on success or shows the
                // message.
                TextFileLoader.load(file, new SaveResultCallback(act, 3));
                return;
            }
        }
    }
}
