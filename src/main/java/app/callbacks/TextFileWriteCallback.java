/*
 * FileHelper.writeText callback for the gallery screen. Success redraws the current folder so the
 * new file appears, then shows a toast. Failure shows the message in an alert, for example "A file
 * named a.txt already exists".
 */
package app.callbacks;

import android.widget.Toast;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.files.FileHelper;
import app.gallery.TextFileNameCallback;

/** After a new empty text file is written: the folder is shown again, or the error is shown. */
public class TextFileWriteCallback implements FileHelper.WriteCallback {
    public final TextFileNameCallback owner;

    public TextFileWriteCallback(TextFileNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, String message) {
        ImageGalleryAct act = owner.act;
        if (success) {
            act.showFolder(act.currentFolder);
            act.dialogs.showToast("File created", Toast.LENGTH_LONG);
        } else {
            act.dialogs.showAlert(message);
        }
    }
}
