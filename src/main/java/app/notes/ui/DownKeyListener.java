/*
 * Sends a KEYCODE_DPAD_DOWN key-down event through the gallery popup's callback; FilesGalleryPopup
 * wraps it in a RepeatTouchListener so a held button repeats it.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class DownKeyListener implements View.OnClickListener {
    public final FilesGalleryPopup popup;
    public DownKeyListener(FilesGalleryPopup popup) { this.popup = popup; }
    @Override public void onClick(View v) {
        ((KeyboardController.GalleryCallbackImpl) popup.callback).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN));
    }
}
