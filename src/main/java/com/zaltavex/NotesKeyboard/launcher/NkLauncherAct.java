/*
 * Fills a three-page ViewPager with fresh tab fragments and shows a privacy link depending on a
 * stored flag. onCreate reads "PrivacyAgreed" from AppPrefs.prefsSmall once. When the flag is true
 * the link is hidden. Otherwise a tap on the link opens the agreement dialog, whose button is
 * handled by DialogClickHandler with this activity. The adapter and its titles use the same
 * position order: launcher, notes, keyboard.
 */
package com.zaltavex.NotesKeyboard.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltavex.NotesKeyboard.R;

import app.dialogs.AppPrefs;
import app.gallery.DialogClickHandler;
import app.tabs.KbMenuFragment;
import app.tabs.LauncherMenuFragment;
import app.tabs.NotesMenuFragment;
import base.BaseActivity;

/**
 * The app's start: the launcher, notes and images tabs, under a privacy notice that stays until
 * the user agrees.
 */
public class NkLauncherAct extends BaseActivity {
    public static int defaultFlag;
    public ViewPager tabsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nk_launcher);
        tabsPager = findViewById(R.id.vpTabs);
        tabsPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));

        View privacy = findViewById(R.id.tvPrivacy);
        // The default of false means a first start, with nothing stored yet, always shows the link
        // and its dialog.
        if (AppPrefs.prefsSmall.getBoolean("PrivacyAgreed", false)) {
            privacy.setVisibility(View.GONE);
        } else {
            privacy.setOnClickListener(v -> showPrivacyDialog());
        }
    }

    /**
     * The dialog has only a positive button, so everything that happens on agreeing is up to
     * DialogClickHandler.
     */
    public void showPrivacyDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setPositiveButton(R.string.privacy_agree, new DialogClickHandler(this))
                .show();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
     * state, and its neighbours stay at most started.
     */
    public class TabsAdapter extends FragmentPagerAdapter {
        public TabsAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 gives the keyboard tab, but the pager only asks for 0
            // to getCount() - 1.
            if (position == 0) return new LauncherMenuFragment();
            if (position == 1) return new NotesMenuFragment();
            return new KbMenuFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The array order must match getItem, so for example position 1 gives tab_notes for
            // NotesMenuFragment.
            int[] titles = {R.string.tab_launcher, R.string.tab_notes, R.string.tab_keyboard};
            return getString(titles[position]);
        }
    }
}
