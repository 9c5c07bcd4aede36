/*
 * Handles a tap on a note row's copy button by putting the note's content on the clipboard,
 * playing the rotate-and-scale animation on the tapped view and showing a long ready-to-paste
 * toast, all through the adapter's shared NotesDialogs.
 */
package app.notelist;

import android.view.View;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class CopyNoteClickListener implements View.OnClickListener
{
    public final NoteListAdapter adapter;
    public final NoteF note;
    
    public CopyNoteClickListener(NoteListAdapter adapter, NoteF note) {
        this.adapter = adapter;
        this.note = note;
    }
    
    @Override
    public void onClick(View v) {
        adapter.store.copyToClipboard(note.content); //Save to clipboard;
        adapter.store.animateView(v, R.anim.rotate_scale);
        adapter.store.showToast(
                adapter.context.getString(R.string.ready2paste),
                Toast.LENGTH_LONG
        );
    }
}
