/*
 * Binds a list of NoteItem rows into a RecyclerView using the row_db_note layout. Each row shows
 * the item's name. Items whose toNote() returns null show a create prompt and get a click that
 * goes to the listener. Items with a note show its text flattened to one line and get listeners
 * for the row body and the edit button. The list is stored by reference and read by position, so
 * the caller owns it and must notify the adapter after changing it.
 */
package app.notes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppPrefs;
import app.gallery.GalleryItemClick;
import app.notelist.NoteItem;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.util.ArrayList;

public class NoteListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NoteItem> notes;
    /**
     * Must also be a NoteActionHandler, because the row click listeners cast it to that type.
     */
    public NoteRowListener listener;

    public NoteListAdapter(Context context, ArrayList<NoteItem> notes, NoteRowListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
        new AppPrefs(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new NoteViewHolder(inflater.inflate(R.layout.row_db_note, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder vh = (NoteViewHolder) holder;
        // Uses the holder's adapter position, not the position argument; the listeners made below
        // capture this value.
        int pos = vh.getAdapterPosition();
        NoteItem item = notes.get(pos);
        NoteF n = item.toNote();
        String c;

        vh.nameText.setText(item.name);
        if (n == null) {
            vh.contentText.setText("Click to create a Note");
            vh.itemView.setOnClickListener(new NoteRowClickListener(NoteListAdapter.this, item, pos, vh));
            // The " ** + New" entry shows only its name; its icons and content prompt are hidden.
            if (item.name.equals(" ** + New")) {
                vh.noteIcon.setVisibility(View.GONE);
                vh.viewIcon.setVisibility(View.GONE);
                vh.contentText.setVisibility(View.GONE);
            }
        } else {
            // The regex is an escaped newline, so each line break becomes a space: "a\nb" is shown
            // as "a b".
            c = n.content.replaceAll("\\\n", " ");
            // An empty note shows a placeholder text instead of an empty line.
            if (c.isEmpty()) {
                c = "\n(... Nothing Typed ...)";
            }
            vh.contentText.setText(c);

            vh.optionsLayout.setVisibility(View.GONE);
            vh.editText.setVisibility(View.VISIBLE);

            vh.mainLayout.setOnClickListener(
                    new ActionClickListener(NoteListAdapter.this, item, pos, vh));

            vh.editText.setOnClickListener(
                    new GalleryItemClick(NoteListAdapter.this, item, pos));

            // Items whose lastOpened equals -200 hide the edit button and show two content lines;
            // all others show the button and three lines.
            if (item.lastOpened == -200) {
                vh.editText.setVisibility(View.GONE);
                vh.contentText.setLines(2);
            } else {
                vh.editText.setVisibility(View.VISIBLE);
                vh.contentText.setLines(3);
            }
        }

    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a separate holder pool for
        // each position and reuses a holder only at the same position.
        return position;
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public TextView nameText, contentText, editText;
        public ImageView noteIcon, viewIcon;
        public LinearLayout optionsLayout;

        public NoteViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rlMain);
            contentText = (TextView) itemView.findViewById(R.id.tvContent);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            noteIcon = (ImageView) itemView.findViewById(R.id.ivNoteRow);
            ImageView shareIcon = (ImageView) itemView.findViewById(R.id.ivShare);
            viewIcon = (ImageView) itemView.findViewById(R.id.ivView);
            ImageView copyIcon = (ImageView) itemView.findViewById(R.id.ivCopy);
            optionsLayout = (LinearLayout) itemView.findViewById(R.id.llOptions);
            editText = (TextView) itemView.findViewById(R.id.tvEdit);
        }
    }

    /**
     * Declares no methods; the click listeners cast it to NoteActionHandler to act on it.
     */
    public interface NoteRowListener {
    }
}
