/*
 * Shows a passed-in text read-only, with a header taken from the file name, share and copy
 * actions, hold-to-repeat buttons, an adjustable text size and ads. launch() packs the name and
 * the text into the extras "FILE" and "TEXT", and onCreate reads them back. The text size is kept
 * in pixels under "t_size_viewer", both in textSize and in preferences. appPrefs, textHelper,
 * adsHelper and setHeaderTitle come from BaseActivity.
 */
package com.zaltavex.NotesKeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import app.dialogs.ClickListener;

import app.notes.ui.KeyboardNotesPopup.RepeatTouchListener;

import base.BaseActivity;

import textsize.TextSizeDialog;

public class TextViewActivity extends BaseActivity {

    public TextView fileNameView;
    public TextView textView;
    public ScrollView scrollView;
    /**
     * Current size in raw pixels; it is handed to the size dialog as the preselected entry.
     */
    public int textSize;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The View argument is ignored; the tvTextSize handler passes null.
     */
    public void onClickTextSize(View v) {
        TextSizeDialog textSizeDialog = new TextSizeDialog();
        textSizeDialog.listener = new TextSizeDialog.OnSizeSelectedListener() {
            @Override
            public void onDialogItemClick(int size) {
                // COMPLEX_UNIT_PX applies the stored number as pixels with no density scaling, so
                // 30 looks smaller on denser screens.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                textSize = size;
                appPrefs.prefsMisc.edit().putInt("t_size_viewer", size).apply();
            }
        };
        textSizeDialog.selectedSize = textSize;
        // add the dialog to the fragment manager and commit
        textSizeDialog.show(getSupportFragmentManager(), "example dialog");

    }

    public static void launch(Context context, String fileName,String textString) {
        Intent intent = new Intent(context, TextViewActivity.class);
        intent.putExtra("FILE",fileName);
        intent.putExtra("TEXT",textString);
        // NEW_TASK lets callers start this from a non-Activity Context without a runtime error.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_view);
        fileNameView = (TextView) findViewById(R.id.fileName_text);
        // The name is shown through setHeaderTitle instead, so this view stays hidden.
        fileNameView.setVisibility(View.GONE);
        textView = (TextView) findViewById(R.id.the_text);
        scrollView = (ScrollView) findViewById(R.id.scrollView2);
        // Expects the extras that launch() adds; an intent without extras leaves bundle null.
        Bundle bundle = getIntent().getExtras();
        fileNameView.setText(bundle.getString("FILE"));
        textView.setText(bundle.getString("TEXT"));
        setHeaderTitle(bundle.getString("FILE"));
        // 30 px is used until the user picks a size in the dialog.
        textSize =  appPrefs.prefsMisc.getInt("t_size_viewer", 30);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // repeats the click while held: 200 ms first delay, then every 50 ms
        findViewById(R.id.button8).setOnTouchListener(new RepeatTouchListener(200,50,new ClickListener(this)));
        // Each repeat flings with velocity −500, which scrolls toward the top for as long as the
        // button is held.
        findViewById(R.id.button9).setOnTouchListener(new RepeatTouchListener(200, 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.fling(-500);
            }
        }));
        findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument passed to shareText is an empty string.
                textHelper.shareText(textView.getText().toString(),"");
            }
        });
        findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textHelper.copyToClipboard(textView.getText().toString());
            }
        });
        findViewById(R.id.tvTextSize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTextSize(null);
            }
        });
        // use_count is raised only from a multiple of 7, so 0 becomes 1 and 7 becomes 8, while 3
        // stays 3.
        if(appPrefs.prefsMisc.getInt("use_count", 0)%7==0)
            appPrefs.prefsMisc.edit().putInt("use_count", appPrefs.prefsMisc.getInt("use_count", 0)+1).apply();


        // The ads load last, after every control is wired, so the text and buttons work without
        // waiting for them.
        TemplateView smallTemplate = findViewById(R.id.my_template);
        adsHelper.loadNativeAd(smallTemplate);
        AdView adView = findViewById(R.id.adView);
        adsHelper.loadBanner(adView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
