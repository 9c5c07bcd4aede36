/*
 * A colour picker made of two linked strips, each holding an HSV colour. The hue strip, linked
 * through setBrightnessGradientView, maps touch to hue and passes it to the brightness strip. The
 * brightness strip keeps its own brightness and reports the combined colour, so the listener
 * belongs on the brightness strip. setColor on the hue strip updates both strips without
 * reporting.
 */
package com.zaltavex.NotesKeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour strip to pick from by touch. With a brightness view linked it shows the hues and hands
 * the picked hue on to that view; without one it shows the current hue from full brightness to
 * black and reports each pick to its listener.
 */
public class GradientView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private final Paint marker = new Paint();
    /**
     * Hue in degrees, then saturation and brightness from 0 to 1; it starts as pure red.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private GradientView brightnessView;
    private OnColorChangedListener listener;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setColor(Color.WHITE);
        marker.setStrokeWidth(4f);
    }

    public void setBrightnessGradientView(GradientView view) {
        brightnessView = view;
        view.setColor(getColor());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the colour without reporting it. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) brightnessView.setColor(color);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float pos;
        if (brightnessView != null) {
            paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
            // The marker sits at the hue's share of the width, so hue 180 on 200 px draws at x
            // 100.
            pos = hsv[0] / 360f;
        } else {
            int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
            paint.setShader(new LinearGradient(0, 0, w, 0, full, Color.BLACK, Shader.TileMode.CLAMP));
            // Brightness falls from 1 at the left to 0 at the right.
            pos = 1f - hsv[2];
        }
        canvas.drawRect(0, 0, w, getHeight(), paint);
        canvas.drawLine(pos * w, 0, pos * w, getHeight(), marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch x becomes a fraction clamped to 0..1. The width floor of 1 avoids dividing by zero
        // before layout.
        float f = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        if (brightnessView != null) {
            // Scaling by 359.9 keeps the hue below 360, the top of Android's hue range.
            hsv[0] = f * 359.9f;
            hsv[1] = 1f;
            brightnessView.pickHue(hsv[0], hsv[1]);
        } else {
            // Example: x 50 on a 200 px strip gives f 0.25, so brightness 0.75.
            hsv[2] = 1f - f;
            report();
        }
        invalidate();
        return true;
    }

    private void pickHue(float hue, float saturation) {
        // Only hue and saturation change, so the brightness already picked on this strip stays.
        hsv[0] = hue;
        hsv[1] = saturation;
        invalidate();
        report();
    }

    private void report() {
        if (listener != null) listener.onColorChanged(getColor());
    }
}
