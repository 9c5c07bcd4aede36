package com.zaltavex.NotesKeyboard.notes;

import android.view.View;

import app.notelist.NoteItem;

/**
 * Handles a tap on a list item. The position argument is not stored.
 */
public class NewNoteClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;
    public final NoteItem note;
    public final NotesAdapter.NoteViewHolder holder;

    public NewNoteClickListener(NotesAdapter adapter, NoteItem note, int position, NotesAdapter.NoteViewHolder holder) {

        this.adapter = adapter;
        this.note = note;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a NotesActionHandler, or this cast throws
        // ClassCastException.
        NotesActionHandler handler = (NotesActionHandler) adapter.listener;
        // The placeholder item opens the new-note dialog, any other item shows its title
        boolean isNewItem = note.name.equals(" ** + New");
        DbNotesAct activity = handler.activity;
        if (isNewItem) {
            activity.showNewNoteDialog();
        } else {
            activity.uiHelper.showToast(note.name, 1);
        }
    }
}
