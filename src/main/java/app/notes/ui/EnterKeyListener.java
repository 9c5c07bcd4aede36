/*
 * Sends a KEYCODE_ENTER key-down event through the gallery popup's callback; it is set as a plain
 * click listener, so it fires once per tap.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class EnterKeyListener implements View.OnClickListener {
    public final FilesGalleryPopup popup;
    public EnterKeyListener(FilesGalleryPopup popup) { this.popup = popup; }
    @Override public void onClick(View v) {
        ((KeyboardController.GalleryCallbackImpl) popup.callback).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_ENTER));
    }
}
