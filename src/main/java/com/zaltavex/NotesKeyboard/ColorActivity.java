/*
 * Lets the user pick a text color and a background color from a pair of gradient views and saves
 * them to the "myPrefColor" preferences, under key "11" for text and "12" for background. onCreate
 * loads the saved colors into a preview TextView and a preview button, with yellow and black as
 * defaults, and links the top gradient to the bottom one. Each color reported by the bottom
 * gradient goes to the text or the background, depending on the mode field. onColorAction and
 * onBgAction switch that mode, and onSaveAction writes both colors and closes the screen.
 */
package com.zaltavex.NotesKeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class ColorActivity extends Activity {

    /**
     * top feeds the bottom gradient through setBrightnessGradientView, and only bottom reports
     * picked colors, through its listener.
     */
    public GradientView top;
    public GradientView bottom;
    public TextView colorPreview;
    public Button bgButton,txtButton,previewButton;
    /**
     * Pending colors that are not yet saved; onSaveAction writes exactly these two values.
     */
    public int bgColor,textColor;
    public String mode;
    /**
     * Static, so every instance shares these, and each onCreate reassigns them.
     */
    public static SharedPreferences colorPrefs,prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_picker);
        colorPrefs = getSharedPreferences("myPrefColor", Context.MODE_PRIVATE);
        prefs = getSharedPreferences("myPref",Context.MODE_PRIVATE);
        mode="color";
        colorPreview = (TextView) findViewById(R.id.color);
        bgButton = (Button) findViewById(R.id.bg_color);
        txtButton = (Button) findViewById(R.id.txt_color);
        previewButton=(Button) findViewById(R.id.button20);
        // The dimmed background button marks text mode, which is active at start because mode is
        // "color".
        bgButton.setAlpha(.4f);
        colorPreview.setBackgroundColor(colorPrefs.getInt("12",Color.BLACK));
        colorPreview.setTextColor(colorPrefs.getInt("11",Color.YELLOW));
        previewButton.setBackgroundColor(colorPrefs.getInt("12",Color.BLACK));
        previewButton.setTextColor(colorPrefs.getInt("11",Color.YELLOW));

        top = (GradientView) findViewById(R.id.top);
        bottom = (GradientView) findViewById(R.id.bottom);


        top.setBrightnessGradientView(bottom);

        bottom.setOnColorChangedListener(new GradientView.OnColorChangedListener() {

            @Override
            public void onColorChanged(int newColor) {

                // mode is only ever assigned the literals "color" and "bg"; any value other than
                // "color" sends the pick to the background.
                if(mode=="color")
                {

                    colorPreview.setTextColor(newColor);
                    previewButton.setTextColor(newColor);
                    textColor=newColor;
                }
                else
                {
                    colorPreview.setBackgroundColor(newColor);
                    previewButton.setBackgroundColor(newColor);
                    bgColor=newColor;

                }

            }
        });
        // Seeded from the saved values, so saving without touching the picker writes back the same
        // two colors.
        bgColor=colorPrefs.getInt("12",Color.BLACK);
        textColor=colorPrefs.getInt("11",Color.YELLOW);
        // The picker starts on the text color to match the initial text mode.
        top.setColor(textColor);
        prefs.getInt("use_count",0);

    }

    public void onSaveAction(View v)
    {
        // apply() writes in the background, so finish() need not wait for the disk.
        colorPrefs.edit().putInt("12",bgColor).putInt("11",textColor).apply();
        Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show();

            finish();



    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void onColorAction(View v){
        mode="color";
        bgButton.setAlpha(.4f);
        txtButton.setAlpha(1f);
        // Reloading from preferences drops an unsaved text pick: pick red text, switch to
        // background, switch back, and textColor is the saved value again.
        textColor=colorPrefs.getInt("11",Color.YELLOW);
        top.setColor(textColor);

    }
    public void onBgAction(View v){
        mode="bg";
        txtButton.setAlpha(.4f);
        bgButton.setAlpha(1f);
        // Same reset for the background: an unsaved background pick is replaced by the stored "12"
        // value.
        bgColor=colorPrefs.getInt("12",Color.BLACK);
        top.setColor(bgColor);

    }


}
