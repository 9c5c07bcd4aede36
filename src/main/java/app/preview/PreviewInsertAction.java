/*
 * Captures the keyboard controller and the text to insert when built, from either a note row or a
 * gallery item's data, and commits that text when run. Later changes to the note don't reach it.
 */
package app.preview;

import app.keyboard.ui.KeyboardController;
import app.keyboard.ui.NoteOptionsListener;
import app.notelist.NoteItem;
import app.notes.ui.GalleryItemListener;

/**
 * "Insert it" of a preview alert: commits the previewed text, a note's content or a text file's,
 * to the current field.
 */
public final class PreviewInsertAction implements Runnable {
    public final KeyboardController controller;
    public final String text;

    public PreviewInsertAction(NoteOptionsListener owner, NoteItem item) {
        this.controller = owner.controller;
        this.text = item.toNote().content;
    }

    public PreviewInsertAction(GalleryItemListener owner, String data) {
        this.controller = owner.popup.controller;
        this.text = data;
    }

    @Override
    public void run() {
        // Cursor position 1 leaves the cursor just after the inserted text.
        controller.inputConnection.commitText(text, 1);
    }
}
