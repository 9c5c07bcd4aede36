/*
 * Turns a tap into an Enter key press for the notes popup: onClick takes the popup's callback,
 * which must be a KeyboardController.NotesPopupCallback, and hands it a KEYCODE_ENTER event.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class EnterKeyClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public EnterKeyClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        KeyboardNotesPopup.KeyboardCallback cb = host.callback;
        // Only the down action is sent, with no matching up event.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        ((KeyboardController.NotesPopupCallback) cb).sendKeyEvent(event);
    }
}
