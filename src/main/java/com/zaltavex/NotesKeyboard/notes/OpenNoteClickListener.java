/*
 * Opens one list note in NoteEditorAct after a toast naming it; the NoteItem travels under
 * "dbNote", the key the editor reads, while the NoteF only supplies the name for the toast.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.content.Intent;
import android.view.View;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import app.notelist.NoteItem;

public class OpenNoteClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;
    public final NoteF note;
    public final NoteItem item;

    public OpenNoteClickListener(NotesAdapter adapter, NoteF note, NoteItem item) {

        this.adapter = adapter;
        this.note = note;
        this.item = item;

    }

    @Override
    public void onClick(View v)
    {

        adapter.utils.showToast(adapter.context.getString(R.string.opening) + " " + note.name, 1);

        Intent intent = new Intent(adapter.context, NoteEditorAct.class);
        intent.putExtra("dbNote", item);

        adapter.context.startActivity(intent);
    }

}
