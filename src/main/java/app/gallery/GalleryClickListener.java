/*
 * Forwards a tap on its view to the gallery activity, which opens its source-choice dialog; the
 * listener holds nothing but that activity.
 */
package app.gallery;

import android.view.View;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

public class GalleryClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;

    public GalleryClickListener(ImageGalleryAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        act.showSourceDialog();
    }
}
