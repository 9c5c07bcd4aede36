/*
 * Performs one keyboard key action per instance, picked by the integer given at construction.
 * KeyboardController creates one instance per key button and uses the button's index as the
 * action. The actions switch input methods, send delete or enter key events to the input
 * connection, or open the notes or files popups.
 */
package app.keyboard.ui;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Click handler for the keyboard menu actions, chosen by {@code action}. */
public final class KeyActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyboardController controller;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                InputMethodManager inputMethodManager = (InputMethodManager) this.controller.service.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The system service may be null, and in that case the tap does nothing.
                if(inputMethodManager != null) {
                    inputMethodManager.showInputMethodPicker();
                }

                break;
            }
            case 1: {
                // The service offers switchToPreviousInputMethod only from API 28; older versions
                // fall back to showing the picker.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.controller.service.switchToPreviousInputMethod();
                    return;
                }

                InputMethodManager inputMethodManager = (InputMethodManager) this.controller.service.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager != null) {
                    inputMethodManager.showInputMethodPicker();
                }
                break;
            }
            case 2: {
                // Only a key-down event is sent, with no matching key-up.
                this.controller.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            }
            case 3: {
                this.controller.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                break;
            }
            case 4: {
                this.controller.showNotesPopup();
                break;
            }
            // Covers 5, the files button, and any other value.
            default: {
                this.controller.showFilesPopup();
            }
        }
    }

    public KeyActionClickListener(KeyboardController controller, int action) {
        this.action = action;
        this.controller = controller;
    }
}
