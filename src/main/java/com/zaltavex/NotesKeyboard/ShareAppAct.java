/*
 * Opens the system share chooser with a plain-text message that names the app and links to its
 * Play Store page, built from the package name, then finishes at once, since the activity never
 * sets a layout of its own.
 */
package com.zaltavex.NotesKeyboard;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ShareAppAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res=getResources();
        String appname=res.getString(R.string.app_name);
        String packageName = getPackageName();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appname+" - App");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, appname+"\nTo download from play store click on This Link  https://play.google.com/store/apps/details?id=" + packageName + "\n\nThanks ");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
        // The chooser runs as its own activity, so closing this one right away does not cancel the
        // share.
        finish();
    }

}
