/*
 * Calls the gallery callback's sendKeyEvent with null instead of a key event; FilesGalleryPopup
 * attaches it to its close view.
 */
package app.notes.ui;

import android.view.View;

import app.keyboard.ui.KeyboardController;

public class CloseClickListener implements View.OnClickListener {
    public final FilesGalleryPopup popup;
    public CloseClickListener(FilesGalleryPopup popup) { this.popup = popup; }
    @Override public void onClick(View v) {

        ((KeyboardController.GalleryCallbackImpl) popup.callback).sendKeyEvent(null);
    }
}
