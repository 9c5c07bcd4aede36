/*
 * Sends a KEYCODE_DEL key-down event through the gallery popup's callback cast to
 * KeyboardController.GalleryCallbackImpl; FilesGalleryPopup repeats it while the button is held.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class BackspaceClickListener implements View.OnClickListener {
    public final FilesGalleryPopup popup;
    public BackspaceClickListener(FilesGalleryPopup popup) { this.popup = popup; }
    @Override public void onClick(View v) {
        ((KeyboardController.GalleryCallbackImpl) popup.callback).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL));
    }
}
