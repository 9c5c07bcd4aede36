/*
 * A base activity that creates a new ScreenInfo after AppCompat setup and stores the display's
 * widthPixels in it. Subclasses can read screenInfo only after super.onCreate returns. Before that
 * it is null.
 */
package screen;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that knows the display's width in pixels, read when it is created.
 */
public class ScreenActivity extends AppCompatActivity {
    public ScreenInfo screenInfo;

    public static class ScreenInfo {
        public int screenWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenInfo = new ScreenInfo();
        // The width is read once here and is not updated anywhere else in this class.
        screenInfo.screenWidth = metrics.widthPixels;
    }
}
