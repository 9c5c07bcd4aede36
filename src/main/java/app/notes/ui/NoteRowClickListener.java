/*
 * Handles taps on note rows that have no note yet: it passes the item, its position and the row's
 * content view to the adapter's listener, which must be a NoteActionHandler.
 */
package app.notes.ui;

import android.view.View;

import app.notelist.NoteItem;

public class NoteRowClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final NoteItem note;
    public final int position;
    public final NoteListAdapter.NoteViewHolder holder;

    public NoteRowClickListener(NoteListAdapter adapter, NoteItem note, int position, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.note = note;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((NoteActionHandler) adapter.listener).onNoteAction(note, position, holder.contentText);
    }
}
