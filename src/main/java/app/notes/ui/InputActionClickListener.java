/*
 * On a tap, passes a null key event to the notes popup's callback, which must be a
 * KeyboardController.NotesPopupCallback.
 */
package app.notes.ui;

import android.view.View;

import app.keyboard.ui.KeyboardController;

public class InputActionClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public InputActionClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((KeyboardController.NotesPopupCallback) host.callback).sendKeyEvent(null);
    }
}
