/*
 * Shows a dialog-sized screen of thirteen buttons, each of which passes one fixed text size, from
 * 15 to 75 in steps of 5, to AppPrefs.setTextSizePref. Each click then calls showCurrentTextSize,
 * which toasts the value stored under "t_size" and closes the screen. The window is shrunk to 90%
 * of the display width and 80% of its height in onCreate. screenInfo comes from the ScreenActivity
 * base class.
 */
package com.zaltavex.NotesKeyboard;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import app.dialogs.AppPrefs;

import screen.ScreenActivity;

public class TextSizeActivity extends ScreenActivity  {

    /**
     * Created in onCreate before any listener is attached, so every click handler finds it ready.
     */
    public AppPrefs prefsHelper;


    /**
     * Reads the size back from prefsMisc instead of echoing the pressed value. The fallback
     * applies only when "t_size" is absent: a 1080 px wide screen gives 1080/40 = 27, raised to
     * 30, and a 1440 px screen gives 36.
     */
    public void showCurrentTextSize() {
        // default size follows the screen, but never below 30
        int defaultSize = screenInfo.screenWidth / 40;
        if (defaultSize < 30) defaultSize = 30;
        Toast.makeText(this, "Text size : "+prefsHelper.prefsMisc.getInt("t_size", defaultSize), Toast.LENGTH_SHORT).show();
        // One choice ends the screen, so the user picks at most one size per visit.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_size);
        prefsHelper=new AppPrefs(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // A 1080 x 2340 display gives a 972 x 1872 window, which leaves a margin around the
        // screen.
        getWindow().setLayout((int) (width * .9), (int) (height * .8));
        // Button n stores 15 + 5·(n−1); for example, button7 stores 45 and button13 stores 75.
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(15);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(20);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(25);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(30);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(35);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(40);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(45);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(50);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(55);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(60);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(65);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsHelper.setTextSizePref(70);
                showCurrentTextSize();
            }
        });
        findViewById(R.id.button13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The largest option; no button stores a size above 75 or below 15.
                prefsHelper.setTextSizePref(75);
                showCurrentTextSize();
            }
        });


    }
}
