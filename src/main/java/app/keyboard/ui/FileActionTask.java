/*
 * Runs one file action, chosen at construction, when executed as a Runnable: action 0 opens
 * ImageGalleryAct for the file, and any other value passes the file to RecentImages.remember with
 * the controller's preferences.
 */
package app.keyboard.ui;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.io.File;

import app.files.RecentImages;

/**
 * File Related Actions Opener Task
 */
public final class FileActionTask implements Runnable {
    public final int action;
    public final ImageOptionsListener owner;
    public final File file;


    public FileActionTask(ImageOptionsListener owner, File file, int action) {
        this.action = action;
        this.owner = owner;
        this.file = file;

    }


    @Override
    public final void run() {
        // Only 0 opens the gallery; every other value, including unexpected ones, takes the
        // default branch.
        switch (action) {
            case 0:
                ImageGalleryAct.launch(owner.controller.service, file);
                break;
            default:
                RecentImages.remember(owner.controller.prefs, file, null);
        }

    }
}
