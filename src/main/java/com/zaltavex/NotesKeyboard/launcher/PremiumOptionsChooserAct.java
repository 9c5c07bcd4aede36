/*
 * Opens a dialog that can't be dismissed as soon as the activity is created. Cancel finishes the
 * activity, and the watch button is wired to RotateHideClickListener. premiumStore and helper are
 * aliases of the inherited prefs and dialogs. loadRewardedAd passes a ResultCallback bound to the
 * given activity to that activity's adManager.
 */
package com.zaltavex.NotesKeyboard.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zaltavex.NotesKeyboard.R;

import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;
import app.gallery.ResultCallback;
import app.gallery.RotateHideClickListener;
import base.BaseActivity;

/**
 * Offers three hours of premium for watching a rewarded ad. The reward reaches ResultCallback,
 * which records the start in premiumStore.
 */
public class PremiumOptionsChooserAct extends BaseActivity {
    public static int defaultFlag;
    public AppPrefs premiumStore;
    public NotesDialogs helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same objects as the inherited fields, so a change through either name is
        // seen through both.
        premiumStore = prefs;
        helper = dialogs;
        // Because setCancelable(false) ignores the back key and taps outside the dialog, the two
        // buttons are the only ways out.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.premium_title)
                .setMessage(R.string.premium_message)
                .setPositiveButton(R.string.premium_watch_ad, null)
                .setNegativeButton(R.string.premium_cancel, (d, which) -> finish())
                .setCancelable(false)
                .create();
        dialog.show();
        // Set after show, so the button runs the listener instead of only closing the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RotateHideClickListener(this, dialog));
    }

    public void loadRewardedAd(PremiumOptionsChooserAct act) {
        // The callback is bound to act, not this, so the result reaches whichever activity the
        // caller passes.
        act.adManager.loadRewardedAd(new ResultCallback(act));
    }
}
