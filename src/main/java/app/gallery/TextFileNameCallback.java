/*
 * Creates an empty .txt file with the confirmed name in the gallery's current folder and passes
 * the write result to TextFileWriteCallback; on cancel, it shows the message as an alert.
 */
package app.gallery;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.callbacks.TextFileWriteCallback;
import app.dialogs.NotesDialogs;
import app.files.FileHelper;
import app.strings.FileNameUtils;

public class TextFileNameCallback implements NotesDialogs.Callback {
    public final ImageGalleryAct act;

    public TextFileNameCallback(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onConfirm(String name, String extra) {
        FileHelper.writeText(this.act.currentFolder,
                FileNameUtils.withExtension(name, ".txt"),
                "",
                new TextFileWriteCallback(this));
    }

    @Override
    public void onCancel(String message) {
        this.act.dialogs.showAlert(message);
    }
}
