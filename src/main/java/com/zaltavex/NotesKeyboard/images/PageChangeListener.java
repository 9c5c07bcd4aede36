/*
 * Keeps the viewer's page counter and thumbnail strip in step with the swiped page. It then stores
 * the page as the activity's currentPosition, which the next call uses to tell the direction of
 * the move.
 */
package com.zaltavex.NotesKeyboard.images;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ImgViewMainAct activity;

    public PageChangeListener(ImgViewMainAct _activity) {
        activity = _activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  }

    @Override
    public void onPageSelected(int position) {
        ImgViewMainAct.ThumbnailAdapter thumbnailAdapter = activity.thumbnailAdapter;
        // Rebinding the old index first and then the new one moves the white highlight.
        thumbnailAdapter.notifyItemChanged(thumbnailAdapter.selectedPosition);
        thumbnailAdapter.selectedPosition = position;
        thumbnailAdapter.notifyItemChanged(position);
        final int holderSize = activity.thumbnailAdapter.getItemCount();
        int pageNo = position + 1;
        String page_no = Integer.toString(pageNo);
        activity.pageNumText.setText(page_no);
        // Scrolls to the index after the page so the next thumbnail shows: position 2 of 5 scrolls
        // to 3.
        if (pageNo <= holderSize)
            activity.thumbnailList.scrollToPosition(pageNo);

        // Moving back scrolls to the thumbnail before the page, or to the page itself when it is
        // index 0.
        if (activity.currentPosition > position && position > 0) {
            activity.thumbnailList.scrollToPosition(position -1);
        }
        else {
            if (activity.currentPosition > position) {
                activity.thumbnailList.scrollToPosition(position);
            }
        }

        activity.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {  }
}
