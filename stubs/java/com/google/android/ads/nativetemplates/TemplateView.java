/* Stand-in for the native-ads TemplateView of the Google Mobile Ads templates, which is not served: it stays empty. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        // Unlike the real TemplateView, it inflates no template layout from attrs.
        super(context, attrs);
    }

    /** No native ad ever loads, so this is never called with one. */
    public void setNativeAd(NativeAd ad) {
    }

    /** Destroys the native ad that it shows; it never shows one. */
    public void destroyNativeAd() {
    }
}
