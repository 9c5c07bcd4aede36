/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty: no ad loads and no AdListener is told, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
