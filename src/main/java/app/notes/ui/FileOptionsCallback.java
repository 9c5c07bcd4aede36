/*
 * Receives the result of a text file load and shows a dialog through the popup's controller,
 * chosen by kind. Kind 0 previews the loaded text with an insert button. Any other kind shows a
 * file options dialog whose buttons locate the containing folder, dismiss the dialog, or open the
 * text editor.
 */
package app.notes.ui;

import app.files.TextFileLoader;
import app.preview.PreviewInsertAction;

import java.io.File;

public final class FileOptionsCallback implements TextFileLoader.TextCallback {
    public final int kind;
    public final GalleryItemListener holder;
    public final File file;

    @Override
    public final void onResult(boolean success, String data) {
        switch (this.kind) {
            case 0:
                holder.popup.controller.showSimpleAlert(
                        "Preview: " + file.getName(), data,
                        "Insert it", new PreviewInsertAction(holder, data),
                        "Cancel", null);
                return;
            default:
                // The buttons map to OpenImageRunnable kind 1, the shared no-op, and
                // FileActionRunnable kind 3, which opens the gallery screen and then the editor.
                holder.popup.controller.showAlert(
                        "Text File Options : " + file.getName(),
                        "If you want, delete or rename, then 'Locate..' and long press on it",
                        "Locate Containing Folder", new OpenImageRunnable(holder, file, 1),
                        "Okay", NoOpRunnable.NO_OP,
                        "open in Text Editor", new FileActionRunnable(holder, file, 3));
                return;
        }
    }

    public FileOptionsCallback(GalleryItemListener item, File file, int i) {
        this.kind = i;
        this.holder = item;
        this.file = file;
    }
}
