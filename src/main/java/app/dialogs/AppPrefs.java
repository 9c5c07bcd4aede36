/*
 * Keeps app settings in several SharedPreferences stores, with typed getters and setters for usage
 * counts, ad gating, timed and flagged premium, sort mode, text size and recent image paths. The
 * constructor opens every store. prefsMain and prefsSmall are static, so each new instance
 * reassigns them for every holder, and they stay null until one instance is built. The premium
 * start time is written in seconds and read back by isSubscribed. Writes use apply, so reads see
 * new values at once while saving to disk happens in the background.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zaltavex.NotesKeyboard.R;

import app.prefs.PrefsWriter;
import app.util.TimeUtil;

public class AppPrefs {

    public static SharedPreferences prefsMain;
    public static SharedPreferences prefsSmall;
    public SharedPreferences prefsColor;
    public Context context;

    public AppPrefs(Context context) {
        this.context = context;

        prefsMain =
                context.getSharedPreferences("MyPref",
                        Context.MODE_PRIVATE
                );
        prefsSmall =
                this.context.getSharedPreferences("MySmallPref",
                        Context.MODE_PRIVATE
                );
        SharedPreferences prefsNoSaved =
                this.context.getSharedPreferences("notpref",
                        Context.MODE_PRIVATE
                );
        // This name differs from the one used for prefsMain only in letter case.
        prefsMisc =
                context.getSharedPreferences("myPref",
                        Context.MODE_PRIVATE
                );
        prefsColor =
                context.getSharedPreferences("myPrefColor",
                        Context.MODE_PRIVATE
                );
    }

    public SharedPreferences prefsMisc;

    public void incrementUsedCount() {
        // A missing count reads as 0, so the first call stores 1.
        int count = getUsedCount() + 1;
        prefsMain
                .edit().putInt("used_count", count).apply();
    }

    public boolean shouldShowAd() {
        // With no stored minimum the threshold is 0, so this is true from the first use. With a
        // minimum of 5, four uses give false and five give true.
        return getUsedCount() >= prefsMain
                .getLong("AdShowMinimumUses", 0L);
    }

    public long getInterAdMinutes() {
        // Returns 4 when no value has been stored.
        return prefsMain
                .getLong("InterAdMinutes", 4);
    }

    public int getUsedCount() {
        int count = prefsMain.getInt("used_count", 0);
        return count;
    }

    /**
     * True within three hours after the saved start time, or when the subscribed flag is set.
     */
    public boolean isSubscribed() {

        long subTimeStart =
                prefsMain.getLong("SubTimeStartMillis", -1L);
        Log.d("ad_reward", "saved secs = " + subTimeStart);
        boolean hasSubscribed = false;
        // A start of 0, or the -1 default, means no timed premium was recorded, so only the flag
        // below can grant it.
        if (subTimeStart > 0L) {
            long now = TimeUtil.nowSeconds();
            Log.d("ad_reward", "now secs = " + now);
            long inThreeHours = subTimeStart + 3 * 60 * 60;
            Log.d("ad_reward", "tomorrow secs = " + inThreeHours);
            // Both bounds are strict. With a start of 1000 the window ends at 1000 + 10800 =
            // 11800, so now = 5000 is inside, while now = 1000 and now = 11800 are not.
            hasSubscribed = now > subTimeStart && inThreeHours > now;
        }
        // The subscribed flag that the cloud settings set alone also returns true, even outside the window.
        return
                hasSubscribed
                        || prefsMain.getBoolean("cvfd25542345ad432hgdf", false);
    }

    public void setReloadFiles(boolean reloadFiles) {
        prefsSmall.edit().putBoolean("RELOAD_FILES"
                , reloadFiles).apply();
    }

    public void setTextSizePref(int t_size) {
        prefsMisc.edit().putInt("t_size",
                t_size).apply();
    }

    /**
     * Expects seconds, the unit isSubscribed compares against. addPremium converts from
     * milliseconds before calling this.
     */
    public void setSubTimeStart(long sTm) {
        prefsMain
                .edit().putLong("SubTimeStartMillis",
                sTm).apply();
    }

    /**
     * Records the start of a timed premium. It comes in milliseconds and is stored in seconds,
     * the unit isSubscribed compares it in.
     */
    public void addPremium(long nowMillis) {
        setSubTimeStart(nowMillis / 1000);
    }

    public void setSubscribedFlag(boolean subscribed) {
        prefsMain
                .edit().putBoolean("cvfd25542345ad432hgdf",
                subscribed).apply();
    }

    /**
     * Falls back to the localized added-descending label from resources when no mode has been
     * saved.
     */
    public String getSortMode() {
        return prefsMain.getString(
                "sortModeDbNoteF",
                context.getString(R.string.action_sort_by_added_dsc));
    }

    public void setRecentImagePaths(String recentImageFilePaths) {
        PrefsWriter.putString(prefsSmall, "RecentImageFilePaths", recentImageFilePaths);
    }

    public String getRecentImagePaths() {
        return prefsSmall
                .getString("RecentImageFilePaths", "");
    }

}
