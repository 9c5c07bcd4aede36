/*
 * Runnable behind a note's open option in the keyboard. It captures the keyboard controller and
 * the note when it is built. When run, it starts the notes list and then the note editor, with the
 * note carried in the "dbNote" extra.
 */
package actions;

import android.content.Intent;

import app.keyboard.ui.KeyboardController;
import app.keyboard.ui.NoteOptionsListener;
import app.notelist.NoteItem;

import com.zaltavex.NotesKeyboard.notes.DbNotesAct;
import com.zaltavex.NotesKeyboard.notes.NoteEditorAct;

/**
 * Opens a note from the keyboard in the editor.
 */
public final class OpenAction implements Runnable {
    public final KeyboardController controller;
    public final NoteItem item;

    public OpenAction(NoteOptionsListener owner, NoteItem item) {
        this.controller = owner.controller;
        this.item = item;
    }

    @Override
    public void run() {
        // As the notes screens do: the notes list first, then the editor with the note
        controller.toastHelper.openActivity(DbNotesAct.class, null);
        Intent intent = new Intent(controller.service.getApplicationContext(), NoteEditorAct.class);
        intent.putExtra("dbNote", item);
        // An activity started from the service's application context has no task to join, so
        // NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.service.getApplicationContext().startActivity(intent);
    }
}
