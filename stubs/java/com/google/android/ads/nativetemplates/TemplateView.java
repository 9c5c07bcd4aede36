/* Stand-in for the native-ads TemplateView of the Google Mobile Ads templates, which is not served: it stays empty. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    /** Destroys the native ad that it shows. */
    public void a() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }
}
