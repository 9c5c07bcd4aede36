/*
 * Gives every screen one set of helpers, created in onCreate after the platform's own setup, so
 * subclasses must call super.onCreate before touching them. Each group of fields points at one
 * shared object; dialogs and utils, for example, are the same NotesDialogs. The AdManager gets
 * this activity but loads no interstitial here.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.cloudsettings.CloudSettingsClient;
import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;

/**
 * Base of the app's screens: builds the helpers that the screens and their listeners read, before the
 * subclass's own onCreate code runs. One object stands under each group of names.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context, appContext, activityContext;
    public NotesDialogs utils, dialogs, textHelper;
    public AppPrefs prefs, appPrefs;
    public AdManager adManager, adLoader, adsHelper;
    public CloudSettingsClient cloudClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = appContext = activityContext = this;
        utils = dialogs = textHelper = new NotesDialogs(this);
        prefs = appPrefs = new AppPrefs(this);
        adManager = adLoader = adsHelper = new AdManager(this, this, false);
        cloudClient = new CloudSettingsClient(this);
    }

    public void setScreenTitle(String title) {
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, and the title is then
        // dropped.
        if (bar != null) bar.setTitle(title);
    }

    public void setHeaderTitle(String title) {
        setScreenTitle(title);
    }
}
