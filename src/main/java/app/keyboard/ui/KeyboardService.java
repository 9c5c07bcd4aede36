/*
 * The input method builds its KeyboardController once per input view and then refreshes it for
 * each field, because the connection and the accepted types change from field to field.
 */
package app.keyboard.ui;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.sharing.ImageSharingOptions;

/**
 * The input method: its view is the KeyboardController's, which is handed the connection and the
 * accepted image types of each field the keyboard is shown for.
 */
public class KeyboardService extends InputMethodService {
    public KeyboardController controller;

    @Override
    public View onCreateInputView() {
        controller = new KeyboardController(this, getCurrentInputConnection());
        return controller.rootLayout;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The connection taken when the view was created belongs to an earlier field, so it is
        // replaced each time a field starts.
        controller.inputConnection = getCurrentInputConnection();
        controller.sharingOptions = new ImageSharingOptions(this, info);
    }
}
