/*
 * Copies one note's content to the clipboard when its view is tapped, then plays the rotate-scale
 * animation on that view and shows the ready-to-paste toast using the adapter's context.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.view.View;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class CopyNoteClickListener implements View.OnClickListener {


    public final NotesAdapter adapter;

    public final NoteF note;

    public CopyNoteClickListener(NotesAdapter adapter, NoteF note)
    {

        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {


        adapter.utils.copyToClipboard(note.content);
        adapter.utils.animateView(v, R.anim.rotate_scale);
        adapter.utils.showToast(adapter.context.getString(R.string.ready2paste), 1);

    }

}
