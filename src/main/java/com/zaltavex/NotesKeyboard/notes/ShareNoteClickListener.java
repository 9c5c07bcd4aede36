/*
 * Shares one note as its name, a dashed separator line and its content through the adapter's
 * utilities, passing an empty second argument, after a loading toast, then animates the tapped
 * view.
 */
package com.zaltavex.NotesKeyboard.notes;

import android.view.View;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class ShareNoteClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;

    public final NoteF note;

    public ShareNoteClickListener(NotesAdapter adapter, NoteF note)
    {

        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {

        adapter.utils.showToast(adapter.context.getString(R.string.loading), 1);
        adapter.utils.shareText(note.name+"\n      -----------\n"+
                note.content,"");
        adapter.utils.animateView(v, R.anim.rotate_scale);

    }
}
