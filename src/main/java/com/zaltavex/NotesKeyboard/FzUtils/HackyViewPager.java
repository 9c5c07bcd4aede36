package com.zaltavex.NotesKeyboard.FzUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Local Mini Library to escape java.lang.IllegalArgumentException and
 *          java.lang.ArrayIndexOutOfBounds
 * thrown while intercepting touch events
 */


public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // True draws pages in reverse order.
        setPageTransformer(true, new FadePageTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // A bad pointer index throws here. Returning false passes the event on to the children
            // instead of crashing.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
            return false;
        }
    }

    /**
     * class to fade pages away
     */
    public class FadePageTransformer implements ViewPager.PageTransformer {

        /**
        * pages outside (-1, 1) are hidden, the others fade out
        *       the further they are from the centre position
        */
        @Override
        public void transformPage(View page, float position) {
            if((position < -1) || !(position <= 1)) { page.setAlpha(0f); }
            else { page.setAlpha(1f); }
            // This block sets the final alpha. It is 1 - |position|, so 0.25 shows at 0.75, and
            // exactly -1 or 1 is hidden.
            if((position <= -1) || (position >= 1)) { page.setAlpha(0f); }
            else if(position == 0) { page.setAlpha(1f); }
            else { page.setAlpha(1 - Math.abs(position)); }
        }
    }
}
