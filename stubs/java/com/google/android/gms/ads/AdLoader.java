/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; none ever fills. */
public class AdLoader {
    /**
     * Does nothing, so no listener is ever called, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
