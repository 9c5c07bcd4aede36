package com.zaltavex.NotesKeyboard.FzUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll brings the target item to a fixed point
 * of the RecyclerView instead of the nearest edge
 */
public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * This four-argument constructor is the one used when the layout manager is named by class in
     * an XML layout.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * lines up the point one fifth into the view with the point one fifth into the parent
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Aligns the point one fifth into the view with the point one fifth into the box.
            // Example: box 0..1000, view 300..400 gives 200 - 320 = -120.
            return (boxStart + (boxEnd - boxStart) / 5) - (viewStart + (viewEnd - viewStart) / 5);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, so one inch takes 20 ms. At 480 dpi that is about 0.042 ms
            // per pixel.
            return 20f / displayMetrics.densityDpi;
        }
    }
}
