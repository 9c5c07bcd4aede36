/*
 * When run, opens a file in the image gallery screen using the gallery popup's context. Both
 * branches of the switch make the same call, so kind does not change the result.
 */
package app.notes.ui;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

import java.io.File;

public final class OpenImageRunnable implements Runnable {
    public final int kind;
    public final GalleryItemListener holder;
    public final File file;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageGalleryAct.launch(this.holder.popup.context, this.file);
                return;
            default:
                ImageGalleryAct.launch(this.holder.popup.context, this.file);
                return;
        }
    }

    public OpenImageRunnable(GalleryItemListener item, File file, int i) {
        this.kind = i;
        this.holder = item;
        this.file = file;
    }
}
