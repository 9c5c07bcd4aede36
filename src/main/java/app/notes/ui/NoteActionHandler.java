/*
 * Turns a tapped row's NoteItem into a note. When there is a note, its content goes through the
 * keyboard controller's input connection with the cursor after it. When there is none, the notes
 * list opens with tag "add". owner.callback must be a NotesPopupCallback, or the cast throws.
 */
package app.notes.ui;

import android.content.Intent;
import android.widget.TextView;

import app.keyboard.ui.KeyboardController;
import app.notelist.NoteItem;

import com.zaltavex.NotesKeyboard.fast.NoteF;
import com.zaltavex.NotesKeyboard.notes.DbNotesAct;

/**
 * A tapped row of the notes popup: its note's content (the clipboard row's text too) is committed
 * to the field; a row without a note opens the notes list to add one.
 */
public class NoteActionHandler implements NoteListAdapter.NoteRowListener {
    public final KeyboardNotesPopup owner;

    public NoteActionHandler(KeyboardNotesPopup owner) {
        this.owner = owner;
    }

    public void onNoteAction(NoteItem item, int position, TextView contentView) {
        NoteF note = item.toNote();
        if (note == null) {
            Intent intent = new Intent(owner.context.getApplicationContext(), DbNotesAct.class);
            intent.putExtra("tag", "add");
            // An activity started from the application context needs NEW_TASK, since no activity
            // task is available to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.getApplicationContext().startActivity(intent);
            return;
        }
        ((KeyboardController.NotesPopupCallback) owner.callback).controller.inputConnection.commitText(note.content, 1);
    }
}
