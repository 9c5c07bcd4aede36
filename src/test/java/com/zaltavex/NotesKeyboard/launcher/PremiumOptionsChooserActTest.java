/*
 * Drives the premium chooser through watching a rewarded ad, once with a reward queued and once
 * without. watchAd starts the activity and presses the positive button through
 * NotesDialogsTest.press. grantNextForTest has to run before watchAd, so the reward is already
 * queued when the ad is watched.
 */
package com.zaltavex.NotesKeyboard.launcher;

import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.dialogs.NotesDialogsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumOptionsChooserActTest {

    static PremiumOptionsChooserAct watchAd() {
        PremiumOptionsChooserAct act = Robolectric.buildActivity(PremiumOptionsChooserAct.class).setup().get();
        NotesDialogsTest.press(AlertDialog.BUTTON_POSITIVE);
        return act;
    }

    @Test
    public void grantedRewardGivesPremiumAndStopsAds() throws Exception {
        RewardedAd.grantNextForTest(new RewardItem(1, "premium"));
        PremiumOptionsChooserAct act = watchAd();
        // isSubscribed counts from the second after the stored start.
        Thread.sleep(1000);
        assertTrue(act.premiumStore.isSubscribed());
        AdView banner = new AdView(act);
        // A banner loaded once premium is held is expected to be hidden rather than shown.
        act.adManager.loadBanner(banner);
        assertEquals(View.GONE, banner.getVisibility());

        // A second positive press, after the reward, is expected to close the activity.
        NotesDialogsTest.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(act.isFinishing());
    }

    @Test
    public void withoutRewardNothingIsGranted() {
        PremiumOptionsChooserAct act = watchAd();
        assertFalse(act.premiumStore.isSubscribed());
        assertFalse(act.isFinishing());
        // Without a reward, the dialog stays up and the activity stays open, so the user can
        // choose again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
