/*
 * Handles three separate taps, picked by the constructor. Mode 0 rotates the gallery's crop view
 * by 90 degrees. Mode 1 hides an image panel, shows the gallery again and drops any pending image
 * URI. Mode 2 closes a premium-options dialog and requests a rewarded ad load. extra holds the
 * crop view, panel or dialog that matches the mode.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.canhub.cropper.CropImageView;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAct;
import com.zaltavex.NotesKeyboard.launcher.PremiumOptionsChooserAct;

import java.util.Objects;

public final class RotateHideClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int mode;

    public RotateHideClickListener(ImageGalleryAct act, CropImageView view) {
        this.mode = 0;
        this.target = act;
        this.extra = view;
    }

    public RotateHideClickListener(ImageGalleryAct act, View panel) {
        this.mode = 1;
        this.target = act;
        this.extra = panel;
    }

    public RotateHideClickListener(PremiumOptionsChooserAct act, AlertDialog dialog) {
        this.mode = 2;
        this.target = act;
        this.extra = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ImageGalleryAct act = (ImageGalleryAct) this.target;
                CropImageView cropView = (CropImageView) this.extra;
                Objects.requireNonNull(act);
                cropView.rotateImage(90);
                act.dialogs.showToast("Rotated ", Toast.LENGTH_LONG);
                return;
            }
            case 1: {
                ImageGalleryAct act = (ImageGalleryAct) this.target;
                View panel = (View) this.extra;
                Objects.requireNonNull(act);
                panel.setVisibility(View.GONE);
                act.galleryContent.setVisibility(View.VISIBLE);
                // With the pending URI cleared, a later crop save in CropClickListener writes
                // straight to the current folder instead of waiting for a folder choice.
                act.pendingImageUri = null;
                return;
            }
            default: {
                PremiumOptionsChooserAct act = (PremiumOptionsChooserAct) this.target;
                AlertDialog dialog = (AlertDialog) this.extra;
                int i = PremiumOptionsChooserAct.defaultFlag;
                Objects.requireNonNull(act);
                // The dialog closes before the ad load is requested, and the activity passes
                // itself as the load's argument.
                dialog.dismiss();
                act.loadRewardedAd(act);
            }
        }
    }
}
