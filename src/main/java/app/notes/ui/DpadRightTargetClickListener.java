/*
 * Turns a tap into a D-pad right key press for the files gallery popup. The popup's callback must
 * be a KeyboardController.GalleryCallbackImpl, and only an ACTION_DOWN event is sent to it.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class DpadRightTargetClickListener implements View.OnClickListener {
    public final FilesGalleryPopup target;

    public DpadRightTargetClickListener(FilesGalleryPopup target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        FilesGalleryPopup.GalleryCallback cb = target.callback;
        // Sent through the gallery popup's callback rather than the notes popup's.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        ((KeyboardController.GalleryCallbackImpl) cb).sendKeyEvent(event);
    }
}
