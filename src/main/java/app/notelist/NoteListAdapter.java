/*
 * Binds a list of NoteItem rows to a RecyclerView, inflating one row layout per holder and wiring
 * its views to the click listener classes in this package. Each bind parses the item's JSON. A
 * null note makes the row a create-new placeholder with only CreateNoteClickListener, and a real
 * note gets open, share, view, copy and long-press handlers. The handlers reach back through the
 * adapter's public store, context and listener fields. Toasts, animations and clipboard work go
 * through one NotesDialogs, and note actions go to the host's NoteActionListener.
 */
package app.notelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.util.ArrayList;

import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;

public class NoteListAdapter
        extends RecyclerView.Adapter<NoteListAdapter.NoteViewHolder>
{
    /**
     * Every listener the adapter creates shares this for toasts, animations and clipboard copies.
     */
    public final NotesDialogs store;
    public NoteActionListener listener;
    /**
     * The list is read on each bind and count and is held by reference, so the owner must call the
     * RecyclerView notify methods after changing it.
     */
    public ArrayList<NoteItem> items;
    public Context context;
    
    public NoteListAdapter(Context context, ArrayList<NoteItem> items,
                           NoteActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        new AppPrefs(context);
        this.store = new NotesDialogs(context);
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
    
    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(
                                R.layout.row_db_note_launcher,
                                parent,
                                false));
    }
    
    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        // The index comes from the holder, not the position argument, and every listener built
        // below records this value.
        int pos = holder.getAdapterPosition();
        final NoteItem item = items.get(pos);
        final NoteF note = item.toNote();
        
        holder.nameView.setText(item.name);
        
        // A null note from toNote marks a placeholder row, and the return skips the note-only
        // listeners.
        if (note == null) {
            // ** + New
            holder.contentView.setText(R.string.click_to_create);
            holder.itemView.setOnClickListener(
                    new CreateNoteClickListener(this, item, pos, holder)
            );
            // Only the entry named exactly " ** + New", leading space included, hides icon, view
            // button and content, leaving just the name.
            if (item.name.equals(" ** + New")) {
                holder.noteIcon.setVisibility(View.GONE);
                holder.viewButton.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.GONE);
            }
            return;
        }
        
        // The regex is an escaped newline, so each line break becomes a dash and the preview stays
        // on one line; two-line content "milk" and "eggs" shows as "milk-eggs".
        String content = note.content.replaceAll("\\\n", "-");
        // Emptiness is tested after the replacement, so content that is a lone newline shows "-"
        // instead of the hint.
        if (content.isEmpty()) {
            content = "Click to edit Note";
        }
        holder.contentView.setText(content);
        
        // Opening is bound to rowLayout here, whereas the placeholder branch binds itemView.
        holder.rowLayout.setOnClickListener(
                new OpenNoteClickListener(this, note, item, pos, holder)
        );
        holder.shareButton.setOnClickListener(
                new LoadingClickListener(this)
        );
        holder.viewButton.setOnClickListener(
                new ViewNoteClickListener(this, note)
        );
        holder.copyButton.setOnClickListener(
                new CopyNoteClickListener(this, note)
        );
        
        // Long click on the row
        holder.rowLayout.setOnLongClickListener(
                new NoteLongClickListener(this, item, pos)
        );
    }
    
    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder at the position it was made for. The visibility changes on the placeholder row
     * therefore never carry over to other rows.
     */
    @Override
    public int getItemViewType(final int position)
    { return position; }
    
    /**
     * Ids are positions, not note ids, so a row's id changes when rows move.
     */
    @Override
    public long getItemId(int position)
    { return position; }
    
    @Override
    public int getItemCount()
    { return items.size(); }
    
    /*
     **************************************
     *             ViewHolder
     **************************************
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rowLayout;
        public TextView contentView;
        public TextView nameView;
        public ImageView noteIcon;
        public ImageView shareButton;
        public ImageView viewButton;
        public ImageView copyButton;
        
        /**
         * Every row view is looked up once here, so binds avoid findViewById.
         */
        public NoteViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rlMain);
            contentView = itemView.findViewById(R.id.tvContent);
            nameView = itemView.findViewById(R.id.tvName);
            noteIcon = itemView.findViewById(R.id.ivNoteRow);
            shareButton = itemView.findViewById(R.id.ivShare);
            viewButton = itemView.findViewById(R.id.ivView);
            copyButton = itemView.findViewById(R.id.ivCopy);
        }
    }
    
    /**
     * The host implements this, and the listeners in this package pass the same position for both
     * index arguments.
     */
    public interface NoteActionListener
    {
        public void onNoteLongClick(NoteItem item, int pos, int position);
        
        public void onNoteClick(NoteItem item, int pos, int position, TextView contentView);
    }
}
