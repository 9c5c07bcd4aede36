package app.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.images.gallery.GalleryItemActions;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.io.File;
import java.util.Objects;

/**
 * Mode 0 asks to confirm a folder delete and mode 1 an image delete. Any other mode deletes the
 * file immediately.
 */
public final class FolderActionDialogListener implements DialogInterface.OnClickListener {
    public final GalleryItemActions folderItem;
    public final File file;
    public final int mode;

    public FolderActionDialogListener(GalleryItemActions folderItem, File file, int mode) {
        this.mode = mode;
        this.folderItem = folderItem;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                GalleryItemActions folderItem = this.folderItem;
                File file = this.file;
                AlertDialog.Builder builder = new AlertDialog.Builder(folderItem.act.context);
                AlertController.AlertParams params = builder.a;
                params.e = "Are you sure???";
                params.g = "All of the folder contents will be deleted.";
                // The confirm button reuses this class with mode 2, so the delete only runs after
                // this second dialog.
                FolderActionDialogListener listener = new FolderActionDialogListener(folderItem, file, 2);
                params.h = "Delete it";
                params.i = listener;
                params.l = "Cancel";
                params.m = null;
                builder.a().show();
                return;
            }
            case 1: {
                GalleryItemActions folderItem = this.folderItem;
                File file = this.file;
                AlertDialog.Builder builder = new AlertDialog.Builder(folderItem.act.context);
                AlertController.AlertParams params = builder.a;
                params.e = "Are you sure???";
                params.g = "This image will be deleted from everywhere of the harakat app.";
                // Image deletes confirm through FolderOptionDialogListener mode 2, which also
                // removes the file from the sharer. The folder path here does not.
                FolderOptionDialogListener listener = new FolderOptionDialogListener(folderItem, file, 2);
                params.h = "Delete it";
                params.i = listener;
                params.l = "Cancel";
                params.m = null;
                builder.a().show();
                return;
            }
            default: {
                GalleryItemActions folderItem = this.folderItem;
                File file = this.file;
                Objects.requireNonNull(folderItem);
                // If delete returns false, no message is shown and the listing stays as it was.
                if (file.delete()) {
                    folderItem.act.dialogs.showToast("Deleted", Toast.LENGTH_LONG);
                    ImageGalleryAct act = folderItem.act;
                    act.showFolder(act.currentFolder);
                    return;
                }
                Objects.requireNonNull(folderItem.act.dialogs);
                return;
            }
        }
    }
}
