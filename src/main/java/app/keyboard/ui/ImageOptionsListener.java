/*
 * Reacts to taps on recent-image items through the controller. A tap hands a supported file to
 * ImageInsertHelper.insertImage with the sharing options, toast helper, input connection and an
 * ImageInsertAction, and otherwise shows an alert offering the file location. A long press shows
 * an options alert. Both alerts give FileActionTask instances to showAlert as button actions.
 */
package app.keyboard.ui;

import actions.ImageInsertAction;

import app.gallery.RecentFilesAdapter;
import app.notes.ui.ImageInsertHelper;
import app.notes.ui.NoOpRunnable;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

/**
 * Handles Image Related Events
 */
public class ImageOptionsListener implements RecentFilesAdapter.RecentFileListener {

    public final KeyboardController controller;

    public ImageOptionsListener(KeyboardController controller) {
        this.controller = controller;


    }

    @Override
    public void onItemClick(File file, int position, PhotoView view) {
        // The sharing options decide, file by file, whether the current editor can take the image
        // directly.
        if (controller.sharingOptions.isSupported(file)) {
            ImageInsertHelper.insertImage(file,
                    controller.sharingOptions,
                    controller.toastHelper,
                    controller.inputConnection,
                    new ImageInsertAction(this, file));
        } else {
            controller.showAlert("Editor not supports Image", "current editor not supports the image, so you can share it to out from File manager.", "Open file location", new FileActionTask(this, file, 0), null, null, "Okay", null);
        }
    }

    @Override
    public void onShareClick(File file, int position) {

    }

    @Override
    public void onItemLongClick(File file, int position) {
        // Action 0 opens the gallery for the file and action 1 passes it to RecentImages; the
        // middle Okay button does nothing.
        controller.showAlert("Image Options : " + file.getName(), "If you want delete or rename, then 'Locate..' and long press on it", "Locate Containing Folder", new FileActionTask(this, file, 0), "Okay", NoOpRunnable.NO_OP, "Update to Recent used", new FileActionTask(this, file, 1));

    }
}
