/*
 * Handles a tap on one folder row. It moves the adapter's selection to this row and has
 * RecyclerView rebind the old and new rows so their colours update. It then tells the adapter's
 * listener which folder was chosen and plays a scale-in animation on the row's card.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltavex.NotesKeyboard.R;

import app.dialogs.ToastHelper;
import dialogs.ViewAnimationListener;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;
    public final FolderAdapter.FolderViewHolder holder;


    public FolderClickListener(FolderAdapter adapter, int position, FolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        // Fixed at bind time; used both as the new selection and as the index into the adapter's
        // folder list.
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        // The old index goes to notifyItemChanged before selected is reassigned, then the new one;
        // swapping these two lines would pass the new position twice.
        adapter.notifyItemChanged(adapter.selected);
        adapter.notifyItemChanged(adapter.selected = position);
        adapter.listener.onSelect(adapter.folders.get(position), position);
        ToastHelper toastHelper = adapter.toastHelper;
        View view = holder.cardView;
        if (view != null) {
            Animation animation = AnimationUtils.loadAnimation(toastHelper.context, R.anim.scale_in);
            view.startAnimation(animation);
            animation.setAnimationListener(new ViewAnimationListener(toastHelper));
        }
    }
}
