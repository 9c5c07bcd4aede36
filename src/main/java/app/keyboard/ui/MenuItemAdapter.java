/*
 * Feeds the keyboard's menu grid from a list of ItemMn entries by inflating row_menu_in_kb cards
 * that show each item's name and icon. Each bound card gets an ActionClickListener that carries
 * this adapter, the item, its holder and its position, and that listener handles the tap.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;
import app.notes.ui.ActionClickListener;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.launcher.ItemMn;

import java.util.ArrayList;

public class MenuItemAdapter extends RecyclerView.Adapter {
    public OnMenuItemListener listener;
    public Context context;
    public NotesDialogs preferences;
    public ArrayList<ItemMn> items;

    public MenuItemAdapter(Context context, ArrayList<ItemMn> items, OnMenuItemListener listener,
                           AppPrefs userPreferences) {
        new Intent();
        this.context = context;
        this.listener = listener;
        this.items = items;
        // Item ids are positions, as getItemId shows, so they stay stable only while the list is
        // not reordered.
        setHasStableIds(true);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.getEnabledInputMethodList().toString().contains("");
        }
        setHasStableIds(true);
        // Builds its own NotesDialogs from the context.
        preferences = new NotesDialogs(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
        // The position is read again from the holder, so the listener gets the holder's current
        // adapter position.
        position = viewHolder.getAdapterPosition();
        // Non-recyclable holders are not returned to RecyclerView's pool for reuse.
        viewHolder.setIsRecyclable(false);
        ItemMn item = items.get(position);
        // A null entry leaves the card without text, icon or click listener.
        if (item != null) {
            String name = item.name;
            // The like indicator is hidden on every menu card.
            viewHolder.likeView.setVisibility(View.GONE);
            viewHolder.nameView.setText(name);
            viewHolder.iconView.setImageDrawable(item.icon);

            viewHolder.cardView.setOnClickListener(new ActionClickListener(this, item, viewHolder,
                position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_menu_in_kb, parent,
            false);
        return new MenuItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder built for
        // one row is never offered to another.
        return position;
    }

    /**
     * Declares no methods; implementations such as KeyboardLogListener only mark an object as a
     * menu listener.
     */
    public interface OnMenuItemListener {
    }

    /**
     * Holds the four views of a menu card, looked up once when the holder is created.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CardView cardView;
        public ImageView iconView;
        public ImageView likeView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            cardView = (CardView) itemView.findViewById(R.id.rlMain);
            iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
            likeView = (ImageView) itemView.findViewById(R.id.ivLike);
        }
    }
}
