/*
 * Wraps the mobile ads SDK for one screen. Native and banner views are filled or hidden, one
 * interstitial is kept loaded for showInterstitialAd, and rewarded ads are loaded on demand. Every
 * entry point checks the subscription first, so a subscribed user causes no ad request. The
 * interstitial field cycles: resume loads it, showInterstitialAd takes and clears it, and
 * dismissal calls resume for the next one. The time of the last shown interstitial is static, so
 * every instance in the process shares it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.dialogs.AppPrefs;

/**
 * Loads the app's ads into their views and shows interstitials between uses. Nothing is loaded or
 * shown while the user is subscribed; interstitials wait for the minimum uses and the minutes between
 * them that the cloud settings store.
 */
public class AdManager {
    /**
     * Shared by all instances, so the gap between interstitials holds across screens. It starts at
     * 0, so the first gap check passes.
     */
    static long lastInterstitialMillis;

    public final Context context;
    public final Activity activity;
    public AppPrefs prefs;
    /**
     * Null while nothing is loaded or after the ad was taken for showing. resume loads only while
     * this is null, so at most one ad waits.
     */
    public InterstitialAd interstitial;

    public interface DoneCallback {
        void onDone();
    }

    public interface RewardCallback {
        void onResult(boolean success, String details);
    }

    /**
     * With no activity, resume returns at once, so this instance never loads or shows
     * interstitials.
     */
    public AdManager(Context context) {
        this(context, null, false);
    }

    /**
     * With loadInterstitial, an interstitial is loaded at once, to be shown over the activity.
     */
    public AdManager(Context context, Activity activity, boolean loadInterstitial) {
        this.context = context;
        this.activity = activity;
        this.prefs = new AppPrefs(context);
        if (loadInterstitial) resume();
    }

    public void loadNativeAd(TemplateView template) {
        // A subscribed user gets the view hidden instead of an empty ad slot.
        if (prefs.isSubscribed()) {
            template.setVisibility(View.GONE);
            return;
        }
        new AdLoader.Builder(context).forNativeAd(template::setNativeAd).build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerAd(AdView adView) {
        if (prefs.isSubscribed()) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadBanner(AdView adView) {
        loadBannerAd(adView);
    }

    /**
     * Loads the next interstitial when there is an activity to show it over and none is waiting.
     */
    public void resume() {
        if (activity == null || interstitial != null || prefs.isSubscribed()) return;
        InterstitialAd.load(context, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
            }
        });
    }

    /**
     * Counts a use and shows the waiting interstitial when its time has come. done is called once
     * the ad is closed, or at once when no ad is shown.
     */
    public void showInterstitialAd(final DoneCallback done) {
        // The use is counted before any check, so every call counts toward shouldShowAd whether or
        // not an ad follows.
        prefs.incrementUsedCount();
        long now = System.currentTimeMillis();
        // Example: with 3 minutes stored and a call 150000 ms after the last ad, 150000 < 180000,
        // so done runs at once and no ad shows.
        if (interstitial == null || prefs.isSubscribed() || !prefs.shouldShowAd()
                || now - lastInterstitialMillis < prefs.getInterAdMinutes() * 60_000L) {
            done.onDone();
            return;
        }
        InterstitialAd ad = interstitial;
        // Clearing the field before showing means the same ad is never shown twice, and it lets
        // resume load a new one.
        interstitial = null;
        // The time is recorded when the show starts, not when the ad closes.
        lastInterstitialMillis = now;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                done.onDone();
                resume();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                done.onDone();
            }
        });
        ad.show(activity);
    }

    /**
     * Loads a rewarded ad and shows it over the activity; the callback hears whether it rewarded.
     */
    public void loadRewardedAd(final RewardCallback callback) {
        if (prefs.isSubscribed()) {
            callback.onResult(false, "Premium is already active");
            return;
        }
        RewardedAd.load(context, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The callback hears only an earned reward or a load failure. The reward is
                // reported as amount and type joined by a space: amount 5 of type coins gives "5
                // coins".
                ad.show(activity, item -> callback.onResult(true, item.getAmount() + " " + item.getType()));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onResult(false, error.getMessage());
            }
        });
    }
}
