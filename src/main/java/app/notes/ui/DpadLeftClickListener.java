package app.notes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class DpadLeftClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public DpadLeftClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        KeyboardNotesPopup.KeyboardCallback cb = host.callback;
        // 21 is KeyEvent.KEYCODE_DPAD_LEFT; only the down action is sent, with no matching up
        // event.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, 21);
        ((KeyboardController.NotesPopupCallback) cb).sendKeyEvent(event);
    }
}
