/*
 * Handles a tap on a placeholder row, one whose JSON gave no note, by passing its item, position
 * and content view to the adapter's NoteActionListener through onNoteClick.
 */
package app.notelist;

import android.view.View;

public class CreateNoteClickListener implements View.OnClickListener
{
    public final NoteListAdapter adapter;
    public final NoteItem        item;
    public final int             position;
    public final NoteListAdapter.NoteViewHolder holder;
    
    public CreateNoteClickListener(NoteListAdapter adapter, NoteItem item, int position, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // The one stored position fills both index arguments.
        adapter.listener.onNoteClick(item, position, position, holder.contentView);
    }
}
