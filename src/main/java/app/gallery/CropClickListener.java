/*
 * Handles a crop-screen button tap in one of two ways, chosen by the constructor used. For the
 * gallery activity, it takes the cropped bitmap and either waits for a folder choice or saves it
 * at once into the current folder and reloads the listing. For the edit-crop activity, it rotates
 * the image. The mode field and the type of target are set together, so the cast in each branch
 * matches the constructor.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.EditImageChoseCropAct;

import java.util.Objects;

public final class CropClickListener implements View.OnClickListener {
    public final Object target;
    public final CropImageView cropView;
    /**
     * 0 when target is an ImageGalleryAct, 1 when it is an EditImageChoseCropAct; onClick picks
     * its branch and cast from this value.
     */
    public final int mode;

    public CropClickListener(ImageGalleryAct act, CropImageView view) {
        this.mode = 0;
        this.target = act;
        this.cropView = view;
    }

    public CropClickListener(EditImageChoseCropAct act, CropImageView view) {
        this.mode = 1;
        this.target = act;
        this.cropView = view;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ImageGalleryAct act = (ImageGalleryAct) this.target;
                Objects.requireNonNull(act);
                if (cropView.getCroppedImage() != null) {
                    // A pending image URI means the save waits for a folder choice. The gallery is
                    // shown again with its save control, and the save-here button gets a listener
                    // holding this cropped bitmap. Without a pending URI, the bitmap is written
                    // straight away.
                    if (act.pendingImageUri != null) {
                        Bitmap cropped = cropView.getCroppedImage();
                        act.dpSettingsPanel.setVisibility(View.GONE);
                        act.galleryContent.setVisibility(View.VISIBLE);
                        act.setSaveVisible(true);
                        act.dialogs.showAlert("Chose the folder to save..");
                        act.saveHereLayout.setOnClickListener(new SaveBitmapClickListener(act, cropped));
                    } else if (act.saveBitmapAsJpg(cropView.getCroppedImage())) {
                        act.dpSettingsPanel.setVisibility(View.GONE);
                        act.galleryContent.setVisibility(View.VISIBLE);
                        act.dialogs.showToast("Success, Image Saved ", Toast.LENGTH_LONG);
                        act.showFolder(act.currentFolder);
                    } else {
                        act.dialogs.showAlert("Could not save as file !");
                    }
                } else {
                    act.dialogs.showAlert("Something went wrong ..!!");
                }
                return;
            }
            // Any mode other than 0, which here can only be 1, turns the crop by 90 degrees on
            // each tap, so four taps bring it back to where it started.
            default: {
                EditImageChoseCropAct act = (EditImageChoseCropAct) this.target;
                Objects.requireNonNull(act);
                cropView.rotateImage(90);
                act.dialogs.showToast("Rotating ", Toast.LENGTH_LONG);
            }
        }
    }
}
