/*
 * Checks SubTime.IsActivePremium against the current time in seconds: a start 60 seconds ago
 * counts as active, a start 10860 seconds ago (three hours plus a minute) does not, and a start of
 * 0 does not.
 */
package com.zaltavex.NotesKeyboard.FzUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubTimeTest {
    @Test
    public void premiumIsActiveOnlyWithinThreeHoursOfTheSavedStart() {
        long now = TimeUtil.nowSeconds();
        assertTrue(SubTime.IsActivePremium(now - 60));
        assertFalse(SubTime.IsActivePremium(now - 3 * 60 * 60 - 60));
        assertFalse(SubTime.IsActivePremium(0));
    }
}
