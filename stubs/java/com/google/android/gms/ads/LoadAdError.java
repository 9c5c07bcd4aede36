/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever filled. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * The SDK's constructor also takes a code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }

    /** Answers a load request the way the SDK does when nothing fills: later, on the main thread. */
    public static void noFill(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No fill")));
    }

    public interface Callback {
        void onAdFailedToLoad(LoadAdError error);
    }
}
