/*
 * Asks for a folder name, creates that folder inside the gallery's current folder, and reloads the
 * listing; cancelling the dialog does nothing.
 */
package app.gallery;

import android.view.View;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import app.dialogs.NotesDialogs;
import java.io.File;
import java.util.Objects;

public class NewFolderClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;

    public NewFolderClickListener(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        act.dialogs.showInputDialog("", "folder name", "Enter folder name", new NotesDialogs.Callback() {
            @Override
            public void onConfirm(String input, String extra) {
                Objects.requireNonNull(NewFolderClickListener.this.act.dialogs);
                // The name is appended as a path, so a name such as "a/b" creates nested folders
                // through mkdirs. An empty name points at the current folder itself, which exists,
                // so the method returns early.
                File folder = new File(NewFolderClickListener.this.act.currentFolder.getAbsolutePath() + "/" + input);
                if (folder.exists()) {
                    Objects.requireNonNull(NewFolderClickListener.this.act.dialogs);
                    return;
                }
                folder.mkdirs();
                Objects.requireNonNull(NewFolderClickListener.this.act.dialogs);
                ImageGalleryAct act = NewFolderClickListener.this.act;
                act.showFolder(act.currentFolder);
            }

            @Override
            public void onCancel(String message) {
            }
        });
    }
}
