/*
 * A click on the notes popup's backspace becomes one DEL key event, handed to the host's callback
 * for the keyboard to send.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

/**
 * Sends only key-down DEL, once per repeat. callback must be a NotesPopupCallback.
 */
public class NotesBackspaceClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public NotesBackspaceClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((KeyboardController.NotesPopupCallback) host.callback).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL));
    }
}
