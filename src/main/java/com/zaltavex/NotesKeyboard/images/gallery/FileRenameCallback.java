/*
 * Dialog callback that renames a file to the typed name. Unlike FileHelper's flow, it adds no
 * extension and passes the input to the new File exactly as entered; only the no-change comparison
 * trims it. Each confirm or cancel gives one RenameCallback result, with the fixed message "done"
 * on success rather than a path.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import java.io.File;

import app.dialogs.NotesDialogs;

public class FileRenameCallback implements NotesDialogs.Callback {
    public final FileHelper.RenameCallback callback;
    public final String oldName;
    public final File file;

    public FileRenameCallback(FileHelper.RenameCallback callback, String name, File file) {
        this.callback = callback;
        this.oldName = name;
        this.file = file;
    }


    @Override
    public void onConfirm(String newName, String extra) {
        if (newName.isEmpty()) {
            callback.onResult(false, "Empty name");
        } else if (newName.trim().equals(oldName)) {
            callback.onResult(false, "No Change");
        } else {
            File renamedFile = new File(file.getParentFile(), newName);
            // Renaming is attempted only when no file with the new name exists in the same folder.
            if (!renamedFile.exists()) {
                if (file.renameTo(renamedFile)) {
                    callback.onResult(true, "done");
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
}
