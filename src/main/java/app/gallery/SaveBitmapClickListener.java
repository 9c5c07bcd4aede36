/*
 * Saves a bitmap kept from an earlier crop into whichever folder is current at the moment of the
 * tap, so the user can browse to a folder first.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;

public class SaveBitmapClickListener implements View.OnClickListener {
    public final ImageGalleryAct act;
    public final Bitmap bitmap;

    public SaveBitmapClickListener(ImageGalleryAct act, Bitmap bitmap) {
        this.act = act;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        // Only a successful save clears the pending URI and hides the save control. On failure
        // both stay as they were, so the button can be tapped again.
        if (act.saveBitmapAsJpg(bitmap)) {
            this.act.dpSettingsPanel.setVisibility(View.GONE);
            this.act.galleryContent.setVisibility(View.VISIBLE);
            this.act.dialogs.showToast("Success, Image Saved ", Toast.LENGTH_LONG);
            this.act.pendingImageUri = null;
            this.act.showFolder(this.act.currentFolder);
            this.act.setSaveVisible(false);
            return;
        }
        this.act.dialogs.showAlert("Could not save as file !");
    }
}
