/*
 * Binds NoteItem rows into a RecyclerView. Each bind converts the item with toNote. A row with a
 * note shows its name and a one-line content preview and gets four click listeners plus a
 * long-press listener. A row whose toNote returns null becomes a create-new-note entry. The
 * listeners receive the adapter itself and use its context, utils and listener fields.
 */
package com.zaltavex.NotesKeyboard.notes;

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

import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;
import app.notelist.NoteItem;

import java.util.ArrayList;

// NOTES LIST ADAPTER
public class NotesAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NoteItem> items;
    public NoteActionListener listener;
    /**
     * utils is the dialog helper the row listeners use for clipboard, sharing, toasts and string
     * lookups.
     */
    public final NotesDialogs utils;

    public NotesAdapter(Context context, ArrayList<NoteItem> items, NoteActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        new AppPrefs(context);
        utils = new NotesDialogs(context);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemViewType(int position) { return position; }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) { }

    // ONCreate View Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_db_note_launcher, parent, false);
        return new NoteViewHolder(view);
    }

    // Populates each item & sets item listeners
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;
        // This position is also the one handed to the long-click and new-note listeners.
        int position = holder.getAdapterPosition();
        NoteItem noteItem = items.get(position);
        NoteF note = noteItem.toNote();
        holder.nameView.setText(noteItem.name);
        if (note != null) {
// Display note
            String content = note.content.replaceAll("\\\n", "-");
            if (content.isEmpty()) {
                content = "Click to edit Note";
            }
            holder.contentView.setText(content);


// SET ITEM LISTENERS
holder.rowLayout.setOnClickListener(new OpenNoteClickListener(this, note, noteItem));
            holder.shareButton.setOnClickListener(new ShareNoteClickListener(this, note));
            holder.viewButton.setOnClickListener(new ViewTextClickListener(this, note));
            holder.copyButton.setOnClickListener(new CopyNoteClickListener(this, note));
            holder.rowLayout.setOnLongClickListener(new NoteLongClickListener(this, note, noteItem, position));
        } else {
// Ask to create new note
            holder.contentView.setText(R.string.click_to_create);
            // Here the listener goes on the whole itemView, not on rowLayout as it does for
            // existing notes.
            holder.itemView.setOnClickListener(new NewNoteClickListener(this, noteItem, position, holder));
// Hide details of the new-note item
if (noteItem.name.equals(" ** + New")){
holder.iconView.setVisibility(View.GONE);
holder.viewButton.setVisibility(View.GONE);
holder.contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declares no methods, so listeners cast adapter.listener to NotesActionHandler to reach the
     * activity.
     */
    public interface NoteActionListener {

    }

    // VIEW HOLDER
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rowLayout;
        public TextView contentView;
        public TextView nameView;
        public ImageView iconView;
        public ImageView viewButton;
        public ImageView shareButton;
        public ImageView copyButton;

        /**
         * Views are found by id once per holder, so binding only sets text, visibility and
         * listeners.
         */
        public NoteViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rlMain);
            contentView = itemView.findViewById(R.id.tvContent);
            nameView = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivNoteRow);
            shareButton = itemView.findViewById(R.id.ivShare);
            viewButton = itemView.findViewById(R.id.ivView);
            copyButton = itemView.findViewById(R.id.ivCopy);
        }
    }

}
