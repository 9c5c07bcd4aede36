/*
 * Handles a tap on a note row by showing a long "opening" toast with the note's name. It then
 * hands the item, its position and the row's content view to the adapter's NoteActionListener,
 * which does the opening.
 */
package app.notelist;

import android.view.View;
import android.widget.Toast;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

public class OpenNoteClickListener implements View.OnClickListener
{
    public final NoteListAdapter adapter;
    /**
     * The note is used only for the toast text, and the listener receives the item, which holds
     * the JSON.
     */
    public final NoteF           note;
    public final NoteItem        item;
    public final int             position;
    public final NoteListAdapter.NoteViewHolder holder;
    
    public OpenNoteClickListener(NoteListAdapter adapter,
                                 NoteF note, NoteItem item,
                                 int position, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.note = note;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        adapter.store.showToast(
                adapter.context.getString(R.string.opening) + " " + note.name,
                Toast.LENGTH_LONG
        );
        adapter.listener.onNoteClick(item, position, position, holder.contentView);
    }
}
