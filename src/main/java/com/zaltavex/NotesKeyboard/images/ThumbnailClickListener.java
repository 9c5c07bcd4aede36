/*
 * Handles a thumbnail tap: animates the pager to that index and moves the highlight from the old
 * selected thumbnail to the tapped one.
 */
package com.zaltavex.NotesKeyboard.images;

import android.view.View;

public class ThumbnailClickListener implements View.OnClickListener {
    public final ImgViewMainAct.ThumbnailAdapter adapter;
    public final int position;

    public ThumbnailClickListener(ImgViewMainAct.ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Changing page also fires PageChangeListener.onPageSelected, which repeats the highlight
        // move.
        adapter.owner.viewPager.setCurrentItem(position,  true);

        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
