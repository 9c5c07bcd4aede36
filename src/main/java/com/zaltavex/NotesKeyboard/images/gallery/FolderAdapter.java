/*
 * Shows folders as tappable text rows and tracks one selected index. Each bind colours the row by
 * whether it is selected, plays a roll-in animation and attaches a FolderClickListener holding
 * that row's position. The click listener moves the selection, refreshes the old and new rows and
 * forwards the folder to OnFolderSelectListener.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavex.NotesKeyboard.R;

import app.dialogs.ToastHelper;
import dialogs.ViewAnimationListener;
import app.gallery.SelectedFileHolder;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnFolderSelectListener listener;
    /**
     * Index of the highlighted folder, starting at the first row and rewritten by
     * FolderClickListener.
     */
    public int selected = 0;
    public RecyclerView recyclerView = null;
    public ArrayList<SelectedFileHolder> folders;
    public ToastHelper toastHelper;

    public FolderAdapter(Context context, ArrayList<SelectedFileHolder> folders, OnFolderSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.folders = folders;
        setHasStableIds(true);
        toastHelper = new ToastHelper(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.row_gallery_folders, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FolderViewHolder foldersViewHolder = (FolderViewHolder) holder;
        int adapterPosition = holder.getAdapterPosition();

        // Green marks the selected row and blue every other one, e.g. with selected 2 only the
        // third row is green.
        foldersViewHolder.text.setTextColor(adapterPosition == selected ? 0xff006600 : 0xff00158c);

        View textView = foldersViewHolder.text;
        if (textView != null) {
            Animation animation = AnimationUtils.loadAnimation(toastHelper.context, R.anim.roll_in_start);
            textView.startAnimation(animation);
            animation.setAnimationListener(new ViewAnimationListener(toastHelper));
        }

        foldersViewHolder.text.setText("📁 " + (folders.get(adapterPosition).text) + "▶ ");

        // A new listener is made on every bind, capturing the position current at that moment.
        foldersViewHolder.text.setOnClickListener(new FolderClickListener(this, adapterPosition, foldersViewHolder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its index rather than the folder it shows.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the RecyclerView this adapter is attached to; it stays null until then.
        this.recyclerView = recyclerView;
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public CardView cardView;

        public FolderViewHolder(View inflate) {
            super(inflate);
            text = inflate.findViewById(R.id.tvContent);
            cardView = inflate.findViewById(R.id.rlMain);
        }

    }

    public interface OnFolderSelectListener {
        void onSelect(SelectedFileHolder folderfile, int position);
    }
}
