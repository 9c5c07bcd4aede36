/*
 * Runs AdManager against a real activity under Robolectric, where no ad ever fills.
 * showInterstitialAd must still run its completion callback and count a use. Banner and native
 * views stay visible until a subscription start is stored, and are hidden when reloaded after
 * that. A cloud-set subscribed flag alone is also enough for AppPrefs to treat the user as
 * subscribed.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import app.dialogs.AppPrefs;
import app.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void doneRunsWhenNoAdFills() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(act, act, true);
        // Running the main looper first makes anything the constructor posted finish before the
        // show call.
        ShadowLooper.idleMainLooper();
        boolean[] done = {false};
        ads.showInterstitialAd(() -> done[0] = true);
        // This is checked without idling, so done must have run during showInterstitialAd itself.
        assertTrue(done[0]);
        // The attempt counts as one use even though no ad was shown.
        assertEquals(1, ads.prefs.getUsedCount());
    }

    @Test
    public void adViewsAreHiddenOnlyWhileSubscribed() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(act);
        AdView banner = new AdView(act);
        TemplateView template = new TemplateView(act, null);
        ads.loadBanner(banner);
        ads.loadNativeAd(template);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, template.getVisibility());

        // A start one minute in the past counts as subscribed now, so reloading hides both views.
        ads.prefs.setSubTimeStart(TimeUtil.nowSeconds() - 60);
        ads.loadBannerAd(banner);
        ads.loadNativeAd(template);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, template.getVisibility());
    }

    @Test
    public void cloudSubscribedFlagMakesTheUserSubscribed() {
        AppPrefs prefs = new AppPrefs(Robolectric.buildActivity(Activity.class).get());
        assertFalse(prefs.isSubscribed());
        // No start time is set, so the flag alone decides the result.
        prefs.setSubscribedFlag(true);
        assertTrue(prefs.isSubscribed());
    }
}
