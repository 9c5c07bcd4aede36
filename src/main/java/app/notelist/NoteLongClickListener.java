/*
 * Forwards a long press on a note row to the adapter's NoteActionListener and returns true, so the
 * press is consumed and no normal click follows it.
 */
package app.notelist;

import android.view.View;

public class NoteLongClickListener implements View.OnLongClickListener
{
    public final NoteListAdapter adapter;
    public final NoteItem        item;
    public final int             position;
    
    public NoteLongClickListener(NoteListAdapter adapter, NoteItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onNoteLongClick(item, position, position);
        return true;
    }
}
