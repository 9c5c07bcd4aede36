/*
 * Asks for a file name and writes the held text into the gallery's current folder as a .txt file.
 * The dialog is pre-filled with the text itself, cut to 20 characters with newlines turned to
 * spaces. The write result goes to ResultCallback in the mode built for this listener.
 */
package app.gallery;

import android.content.DialogInterface;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.dialogs.NotesDialogs;
import app.files.FileHelper;
import app.strings.FileNameUtils;

public class FileNameDialogListener implements DialogInterface.OnClickListener {
    public final ImageGalleryAct act;
    public final String name;

    public FileNameDialogListener(ImageGalleryAct act, String name) {
        this.act = act;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String temp = this.name;
        // Only the suggested name is shortened; the full text is still what gets written. A
        // 50-character text suggests just its first 20 characters.
        if (temp.length() > 20) {
            temp = temp.substring(0, 20);
        }
        if (temp.contains("\n")) {
            temp = temp.replaceAll("\n", " ");
        }
        this.act.dialogs.showInputDialog(temp, "Enter File name Here..", "Enter File name", new NotesDialogs.Callback() {
            @Override
            public void onConfirm(String input, String extra) {
                String fileName = FileNameUtils.withExtension(input, ".txt");
                FileHelper.writeText(FileNameDialogListener.this.act.currentFolder,
                        fileName,
                        FileNameDialogListener.this.name,
                        new ResultCallback(FileNameDialogListener.this));
            }

            @Override
            public void onCancel(String message) {
                FileNameDialogListener.this.act.dialogs.showAlert(message);
            }
        });
    }
}
