/*
 * Runs under native graphics at a 480 by 800 dp mdpi configuration so that views render to real
 * pixels. start walks the first three pager tabs, writing a PNG of the decor view for each and
 * printing its visible texts. It then renders the keyboard's input view for a fresh EditText the
 * same way.
 */
package com.zaltavex.NotesKeyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltavex.NotesKeyboard.launcher.NkLauncherAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import app.keyboard.ui.KeyboardService;

/**
 * The README's start command (not named *Test, so the normal test run skips it): runs the launcher,
 * saves and prints each tab, then brings up the keyboard for an edit field and saves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        NkLauncherAct act = Robolectric.buildActivity(NkLauncherAct.class).setup().get();
        // The bound of three assumes the pager adapter has at least three pages.
        for (int tab = 0; tab < 3; tab++) {
            act.tabsPager.setCurrentItem(tab, false);
            // Idling after the jump lets the page fragment attach before the screenshot and text
            // dump.
            ShadowLooper.idleMainLooper();
            System.out.println("== tab " + tab + ": " + act.tabsPager.getAdapter().getPageTitle(tab));
            View root = act.getWindow().getDecorView();
            shot(root, 800, "target/start-tab-" + tab + ".png");
            printTexts(root);
        }

        EditText field = new EditText(act);
        EditorInfo info = new EditorInfo();
        KeyboardService keyboard = Robolectric.buildService(KeyboardService.class).create().get();
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        View input = keyboard.onCreateInputView();
        keyboard.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
        System.out.println("== keyboard");
        // A height of 0 makes shot size the keyboard to its content, up to 800 pixels.
        shot(input, 0, "target/start-keyboard.png");
        printTexts(input);
    }

    static void shot(View v, int height, String file) throws Exception {
        // Width is always exactly 480 pixels, which at mdpi is 480 dp. The height is either exact
        // or at most 800, for example 800 for tabs and content-sized for the keyboard.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        // Bitmap.createBitmap rejects a height of 0, so a view that measured to nothing still gets
        // a 1-pixel-high image.
        Bitmap b = Bitmap.createBitmap(480, Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The stream is closed even if compression fails; the target folder must already exist or
        // the constructor throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    static void printTexts(View v) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts whose view is at least partly on screen are printed;
        // getGlobalVisibleRect returns false when clipping leaves nothing visible.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
