/*
 * Binds a list of ItemMn cards to rows of row_launcher_menu, each showing the item's icon and
 * name. The list is held as passed, so changes to it need the usual RecyclerView notify calls to
 * appear. A tap always reports success true, with the item's content string, to the listener.
 */
package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.launcher.ItemMn;

import java.util.ArrayList;

import app.base.ResultTask;

/**
 * The launcher's cards. A tap hands the card's key to the listener.
 */
public class LauncherAdapter extends RecyclerView.Adapter<LauncherAdapter.CardHolder> {
    public final Context context;
    public final ArrayList<ItemMn> items;
    public final ResultTask.ResultListener listener;

    public LauncherAdapter(Context context, ArrayList<ItemMn> items, ResultTask.ResultListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public CardHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView attach the row itself, while the parent's
        // layout params still apply.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.row_launcher_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        ItemMn item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.name.setText(item.name);
        // The listener is set on every bind, so a recycled row reports the item it now shows, not
        // an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onResult(true, item.content));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
