/*
 * Pastes the clipboard's first text item into the field the keyboard is editing, through the
 * controller's InputConnection.
 */
package app.notes.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.keyboard.ui.KeyboardController;

public class PasteClickListener implements View.OnClickListener {
    public final KeyboardNotesPopup host;

    public PasteClickListener(KeyboardNotesPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        KeyboardNotesPopup.KeyboardCallback cb = host.callback;
        // Stays empty when there is no clipboard service, no clip, an item with no text, or any
        // exception, so an empty string is committed in those cases.
        String text = "";
        try {
            ClipboardManager cm = (ClipboardManager) host.context
                    .getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip() != null) {
                ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                text = item.getText() != null ? item.getText().toString() : "";
            }
        } catch (Exception ignored) {}
        ((KeyboardController.NotesPopupCallback) cb).controller.inputConnection.commitText(text, 1);
    }
}
