/*
 * Reads the text of the first item in the system clipboard's primary clip and commits it to the
 * controller's input connection. The connection is reached through the popup's callback cast to
 * KeyboardController.GalleryCallbackImpl.
 */
package app.notes.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.keyboard.ui.KeyboardController;

/**
 * Pastes the clipboard text into the current input.
 */

public class PasteClickListener2  implements View.OnClickListener {
    public final FilesGalleryPopup popup;
    public PasteClickListener2(FilesGalleryPopup popup) { this.popup = popup; }
    @Override public void onClick(View v) {
        // Stays empty when there is no clip, the first item has no text, or any step throws, such
        // as getItemAt(0) on a clip with no items. The empty string is still committed.
        String pasteText = "";
        try {
            Context ctx = popup.context.getApplicationContext();
            ClipboardManager cb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cb != null && cb.hasPrimaryClip() && cb.getPrimaryClip() != null) {
                ClipData.Item item = cb.getPrimaryClip().getItemAt(0);
                if (item.getText() != null) {
                    pasteText = item.getText().toString();
                }
            }
        } catch (Exception ignored) {
        }
        ((KeyboardController.GalleryCallbackImpl) popup.callback).controller.inputConnection.commitText(pasteText, 1);
    }
}
