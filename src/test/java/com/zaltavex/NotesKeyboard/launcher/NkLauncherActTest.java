/*
 * Starts the launcher activity and expects its pager to hold three tabs in a fixed order. It then
 * accepts the privacy notice and expects the notice link to hide at once and to stay hidden in a
 * second, fresh activity. The final assertSame shows the second activity opened no dialog of its
 * own, so the agreement must outlive the first instance.
 */
package com.zaltavex.NotesKeyboard.launcher;

import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.tabs.KbMenuFragment;
import app.tabs.LauncherMenuFragment;
import app.tabs.NotesMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class NkLauncherActTest {

    @Test
    public void opensOnItsTabsAndThePrivacyNoticeStaysAwayOnceAgreed() {
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        NkLauncherAct.TabsAdapter tabs = (NkLauncherAct.TabsAdapter) act.tabsPager.getAdapter();
        assertEquals(3, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof LauncherMenuFragment);
        assertTrue(tabs.getItem(1) instanceof NotesMenuFragment);
        assertTrue(tabs.getItem(2) instanceof KbMenuFragment);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvPrivacy).getVisibility());

        act.findViewById(R.id.tvPrivacy).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the positive click left on the main looper before the visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, act.findViewById(R.id.tvPrivacy).getVisibility());

        NkLauncherAct again = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tvPrivacy).getVisibility());
        // The latest dialog is still the one from the first activity, so the second start did not
        // show the notice again.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }
}
