/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever filled. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded ad never fills, so it never rewards, unless a test's own call grants the next one. */
public class RewardedAd {
    private static RewardItem grantedForTest;
    private final RewardItem reward;

    private RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    /** For tests only: the next load fills, and showing it earns this reward. */
    public static void grantNextForTest(RewardItem reward) {
        grantedForTest = reward;
    }

    /**
     * Unlike the SDK, no ad unit ID; fills only once per grantNextForTest call.
     */
    public static void load(Context context, AdRequest request, RewardedAdLoadCallback callback) {
        final RewardItem reward = grantedForTest;
        grantedForTest = null;
        if (reward == null) {
            LoadAdError.noFill(callback::onAdFailedToLoad);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd(reward)));
        }
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Rewards at once, displaying nothing.
        listener.onUserEarnedReward(reward);
    }
}
