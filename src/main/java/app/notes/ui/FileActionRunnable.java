/*
 * Runs one deferred action on a file picked in the gallery popup, chosen by the kind given at
 * construction. Kinds 0 and 1 open the file in the image gallery screen, and kind 2 records it in
 * the recent images list using the popup's settings. Any other kind opens the gallery screen and
 * then the text editor screen for the same file.
 */
package app.notes.ui;

import android.content.Context;
import android.content.Intent;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import java.io.File;

import app.files.RecentImages;

public final class FileActionRunnable implements Runnable {
    public final int kind;
    public final GalleryItemListener holder;
    public final File file;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageGalleryAct.launch(this.holder.popup.context, this.file);
                return;
            case 1:
                ImageGalleryAct.launch(this.holder.popup.context, this.file);
                return;
            case 2:
                RecentImages.remember(this.holder.popup.settings, this.file, null);
                return;
            default:
                ImageGalleryAct.launch(holder.popup.context, file);
                Context context = holder.popup.context;
                String absolutePath = file.getAbsolutePath();
                // The editor gets the file's absolute path under the "filePath" extra;
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the popup's context is not
                // an Activity.
                Intent intent = new Intent(context, TextFileEditorForGalleryAct.class);
                intent.putExtra("filePath", absolutePath);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
        }
    }

    public FileActionRunnable(GalleryItemListener item, File file, int i) {
        this.kind = i;
        this.holder = item;
        this.file = file;
    }
}
