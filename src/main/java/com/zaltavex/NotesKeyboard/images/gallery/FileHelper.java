/*
 * Wraps files for display and runs an interactive rename. showRenameDialog pre-fills the dialog
 * with the name before its last dot. On confirm it checks the input, renames the file inside its
 * parent folder, and reports one result through RenameCallback. A cancel also reports through
 * RenameCallback.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import java.io.File;

import app.dialogs.NotesDialogs;
import app.gallery.SelectedFileHolder;

public class FileHelper {

    public static SelectedFileHolder toSelectedFile(File file) {
        SelectedFileHolder selectedFile = new SelectedFileHolder();
        selectedFile.text = file.getName();
        selectedFile.file = file;
        return selectedFile;
    }

    public static void showRenameDialog(final File file, NotesDialogs dialogs, final RenameCallback callback) {
        final String name = file.getName();
        // The extension keeps its dot, so for "notes.txt" the dialog shows "notes" and extension
        // holds ".txt".
        final String extension = name.substring(name.lastIndexOf("."));
        String newName = name.substring(0, name.lastIndexOf("."));

        dialogs.showInputDialog(newName, "rename", "Rename File", new NotesDialogs.Callback() {
            @Override
            public void onConfirm(String input, String extra) {
                String newName = input.trim();
                // Input is trimmed first, so "  " counts as empty, and for "notes.txt" both
                // "notes" and "notes.txt" report no change.
                if (newName.isEmpty()) {
                    callback.onResult(false, "Empty name");
                } else if (newName.equals(name) || (newName + extension).equals(name)) {
                    callback.onResult(false, "No Change");
                } else {
                    newName = newName.trim().endsWith(extension) ?
                            newName : newName + extension;
                    File renamedFile = new File(file.getParentFile(), newName);
                    // renameTo is only attempted when no file with the new name exists in the same
                    // folder.
                    if (!renamedFile.exists()) {
                        if (file.renameTo(renamedFile)) {
                            callback.onResult(true, renamedFile.getAbsolutePath());
                        } else {
                            callback.onResult(false, "Something wrong");
                        }
                    } else {
                        callback.onResult(false, "Name Already Exists..");
                    }
                }
            }

            @Override
            public void onCancel(String message) {
                callback.onResult(false, "Rename cancelled");
            }
        });
    }

    /**
     * Receives the single outcome of a rename: from showRenameDialog, message is the new absolute
     * path on success or the reason otherwise.
     */
    public interface RenameCallback {
        void onResult(boolean result, String message);
    }

}
