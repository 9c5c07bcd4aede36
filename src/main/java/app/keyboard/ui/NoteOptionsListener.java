/*
 * Turns taps on keyboard note items into alerts shown by the controller: a tap previews the note's
 * content with an insert button, and a long press offers to open the note in the editor.
 */
package app.keyboard.ui;

import android.widget.TextView;

import actions.OpenAction;
import app.preview.PreviewInsertAction;

import app.notelist.NoteItem;
import app.notelist.NoteListAdapter;
import app.notes.ui.NoOpRunnable;

/**
 * Handles clicks on notes shown in the keyboard: preview and insert, or note options.
 */

public class NoteOptionsListener implements NoteListAdapter.NoteActionListener {

    public final KeyboardController controller;

    public NoteOptionsListener(KeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public void onNoteClick(NoteItem item, int position, int viewType, TextView view) {
        // Cancel is given a null action, unlike the no-op buttons of the long-press alert.
        controller.showSimpleAlert(
                "Preview: " + item.name,
                item.toNote().content,
                "Insert it", new PreviewInsertAction(this, item),
                "Cancel", null);
    }

    @Override
    public void onNoteLongClick(NoteItem item, int position, int viewType) {
        // The empty third label is paired with a no-op action.
        controller.showAlert( "Note Options : " + item.toNote().name, "To edit, Rename & delete please Open in Editor as shown below", "open in Editor", new OpenAction(this, item),
                "Okay", NoOpRunnable.NO_OP, "", NoOpRunnable.NO_OP);
    }
}
