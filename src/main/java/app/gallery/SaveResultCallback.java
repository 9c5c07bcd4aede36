/*
 * Receives text load results, file write results and folder selections for the gallery activity,
 * with mode choosing how a result is handled.
 */
package app.gallery;

import android.widget.Toast;

import com.zaltavex.NotesKeyboard.images.gallery.FolderAdapter;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.dialogs.NotesDialogs;
import app.files.FileHelper;
import app.files.TextFileLoader;
import java.util.Objects;

// Implements FolderAdapter.OnFolderSelectListener, TextFileLoader.TextCallback, FileHelper.WriteCallback
public final class SaveResultCallback implements FolderAdapter.OnFolderSelectListener, TextFileLoader.TextCallback, FileHelper.WriteCallback {
    public final ImageGalleryAct act;
    /**
     * 1 reports a save and resets the save state, 2 only shows the message, and any other value,
     * such as 3 from FolderOptionDialogListener, shares the text.
     */
    public final int mode;

    public SaveResultCallback(ImageGalleryAct ownerAct, int mode) {
        this.mode = mode;
        this.act = ownerAct;
    }

    @Override
    public void onResult(boolean success, String message) {
        switch (this.mode) {
            case 1: {
                if (success) {
                    act.dialogs.showToast("Saved", Toast.LENGTH_LONG);
                    act.sharedText = null;
                    act.showFolder(act.currentFolder);
                    act.setSaveVisible(false);
                } else {
                    act.dialogs.showAlert(message);
                }
                return;
            }
            case 2: {
                act.dialogs.showAlert(message);
                return;
            }
            default: {
                NotesDialogs dialogs = act.dialogs;
                if (success) {
                    // On success, message holds the loaded text, which is shared with an empty
                    // second argument.
                    dialogs.shareText(message, "");
                } else {
                    dialogs.showToast(message, 2);
                }
                return;
            }
        }
    }

    @Override
    public void onSelect(SelectedFileHolder selection, int position) {
        Objects.requireNonNull(act);
        act.showFolder(selection.file);
    }
}
