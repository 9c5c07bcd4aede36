/*
 * Callback for one image insert from ImageInsertHelper. A success does nothing, and a failure's
 * message is shown through the owner's keyboard controller toast helper.
 */
package actions;

import app.keyboard.ui.ImageOptionsListener;
import app.notes.ui.ImageInsertHelper;

import java.io.File;

/**
 * Result of inserting a recent image into the field: a failure is shown as a toast.
 */
public final class ImageInsertAction implements ImageInsertHelper.ResultCallback {
    public final ImageOptionsListener owner;
    public final File file;

    public ImageInsertAction(ImageOptionsListener owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onResult(boolean success, String msg) {
        if (!success) owner.controller.toastHelper.showErrorToast(msg);
    }
}
