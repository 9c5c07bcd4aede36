/*
 * Checks that two settings screens store the user's choice in SharedPreferences and then finish.
 * The colour screen is driven by a touch on its bottom gradient, and the text-size screen by a tap
 * on one of its buttons.
 */
package com.zaltavex.NotesKeyboard;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void colourScreenStoresThePickedTextColour() {
        ColorActivity act = Robolectric.buildActivity(ColorActivity.class).setup().get();
        GradientView bottom = act.findViewById(R.id.bottom);
        // Gives the view explicit 200 by 40 bounds, so the touch at (100, 10) lands in its middle
        // and getColor reflects that point.
        bottom.layout(0, 0, 200, 40);
        bottom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        int picked = bottom.getColor();
        act.findViewById(R.id.button20).performClick();

        int stored = act.getSharedPreferences("myPrefColor", Context.MODE_PRIVATE).getInt("11", 0);
        assertEquals(picked, stored);
        // Ruling out this value shows that the stored colour came from the touch and not from that
        // constant; key "12" must hold black after saving.
        assertNotEquals(0xff04ffd5, stored);
        assertEquals(Color.BLACK, act.getSharedPreferences("myPrefColor", Context.MODE_PRIVATE).getInt("12", 0));
        assertTrue(act.isFinishing());
    }

    @Test
    public void textSizeScreenStoresTheTappedSize() {
        TextSizeActivity act = Robolectric.buildActivity(TextSizeActivity.class).setup().get();
        // button5 is expected to store 35 under "t_size" in "myPref".
        act.findViewById(R.id.button5).performClick();
        assertEquals(35, act.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("t_size", 0));
        assertTrue(act.isFinishing());
    }
}
