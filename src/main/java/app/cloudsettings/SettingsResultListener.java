/*
 * Applies the fetched cloud settings to local preferences in two stages. The "update_info" handler
 * stamps the current day, copies each recognized field that is present into AppPrefs, creates a
 * local id once, sets the subscribed flag from a white list, and then either stops with "No
 * changes" or requests the "json" document with a new pair of listeners. The "json" handler stores
 * the data strings in prefsColor and prefsMain. Most fields missing from a document leave the
 * stored values as they were.
 */
package app.cloudsettings;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Task listener for the cloud settings requests. Mode 0 handles the "update_info" document,
 * mode 1 its failure; mode 2 handles the "json" document and mode 3 its failure.
 */
public final class SettingsResultListener implements OnSuccessListener, OnFailureListener {
    /**
     * Selects the branch in onSuccess and onFailure: 0 and 2 handle success, 1 and 3 handle
     * failure. onSuccess treats every value other than 0 as the "json" handler, and onFailure treats
     * every value other than 1 as the "json" failure.
     */
    public final int mode;
    public final CloudSettingsManager manager;

    /**
     * A new instance is made for each request and outcome; the manager gives access to prefs,
     * logger, client and report.
     */
    public SettingsResultListener(CloudSettingsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * Receives the DocumentSnapshot from a Firestore get; the Object parameter is cast, so this
     * listener is only registered on document gets.
     */
    @Override
    public void onSuccess(Object document) {
        switch (mode) {
            case 0: {
                CloudSettingsManager m = this.manager;
                DocumentSnapshot doc = (DocumentSnapshot) document;
                Objects.requireNonNull(m);
                // When the document is missing, none of the writes below happen, including the day
                // stamp, so a non-forced update can try again the same day.
                if (doc.exists()) {
                    // Read now but compared only at the end, after the other fields are applied,
                    // against the value the "json" handler stored on an earlier run.
                    String updated = doc.get("updated", String.class);
                    Objects.requireNonNull(m.prefs);
                    // Stamped as soon as the document exists, so any later non-forced update that
                    // day stops early, even if this run ends in "No changes" or a "json" failure.
                    AppPrefs.prefsSmall.edit().putLong("LastCSUpdatedDate", (System.currentTimeMillis() / 1000 / 60 / 60 / 24)).apply();
                    Objects.requireNonNull(m.logger);

                    String currentPlayStoreVersion = "com.zaltavex.NotesKeyboard";
                    // DocumentSnapshot.get(String) treats dots as nested field separators, so the
                    // dotted name is turned into one field name, e.g. "a.b.c" becomes "a_b_c".
                    currentPlayStoreVersion = currentPlayStoreVersion.replaceAll("\\.", "_");
                    if (doc.get(currentPlayStoreVersion) != null) {
                        try {
                            // Firestore returns whole numbers as Long; a double or string value
                            // makes the cast throw, and the catch leaves CurrentPlayStoreVersion
                            // unchanged.
                            long currentVersionCode = (long) doc.get(currentPlayStoreVersion);

                            Objects.requireNonNull(m.prefs);
                            // The version code goes to prefsSmall, while the ad settings below go
                            // to prefsMain.
                            AppPrefs.prefsSmall.edit().putLong("CurrentPlayStoreVersion", currentVersionCode).apply();

                            ToastHelper toastHelper = m.logger;
                            String message = currentVersionCode + " setCurrentPlayStoreVersion";
                            Objects.requireNonNull(toastHelper);
                            Log.d("MarloService :", message);
                        } catch (Exception ignored) {

                        }
                    } else {
                        ToastHelper toastHelper = m.logger;
                        Objects.requireNonNull(toastHelper);
                        Log.d("MarloService :", " setCurrentPlayStoreVersion FAILED");
                    }
                    if (doc.get("interstitial_ad_interval_minutes") != null) {
                        try {
                            // Same Long rule; the value is stored as given, in minutes, under
                            // InterAdMinutes.
                            long interstitialAdMinutes = (long) doc.get("interstitial_ad_interval_minutes");
                            Objects.requireNonNull(m.prefs);
                            AppPrefs.prefsMain.edit().putLong("InterAdMinutes", interstitialAdMinutes).apply();
                            ToastHelper toastHelper = m.logger;
                            String message = interstitialAdMinutes + " setInterAdMinutes";
                            Objects.requireNonNull(toastHelper);
                            Log.d("MarloService :", message);
                        } catch (Exception ignored) {
                        }
                    } else {
                        ToastHelper toastHelper = m.logger;
                        Objects.requireNonNull(toastHelper);
                        Log.d("MarloService :", " setInterAdMinutes FAILED");
                    }
                    {
                        ToastHelper toastHelper = m.logger;
                        String message = m.prefs.getInterAdMinutes() + " InterAdMinutes";
                        Objects.requireNonNull(toastHelper);
                        Log.d("MarloService :", message);
                    }

                    // Same pattern as above, stored under the same key name in prefsMain.
                    if (doc.get("AdShowMinimumUses") != null) {
                        try {
                            long minimumUses = (long) doc.get("AdShowMinimumUses");
                            Objects.requireNonNull(m.prefs);
                            AppPrefs.prefsMain.edit().putLong("AdShowMinimumUses", minimumUses).apply();
                            ToastHelper toastHelper = m.logger;
                            String message = minimumUses + " setAdShowMinimumUses";
                            Objects.requireNonNull(toastHelper);
                            Log.d("MarloService :", message);
                        } catch (Exception ignored) {
                        }
                    } else {
                        ToastHelper toastHelper = m.logger;
                        Objects.requireNonNull(toastHelper);
                        Log.d("MarloService :", " setAdShowMinimumUses FAILED");
                    }
                    {
                        ToastHelper toastHelper = m.logger;
                        String message = m.prefs.getInterAdMinutes() + " AdShowMinimumUses";
                        Objects.requireNonNull(toastHelper);
                        Log.d("MarloService :", message);
                    }
                    if (doc.get("power") != null) {
                        // The value is read but not used.
                        ((Boolean) doc.get("power")).booleanValue();
                    }

                    // Each boolean field below follows one pattern: when absent, the stored flag
                    // is untouched; a value that does not convert to Boolean makes get throw,
                    // which is caught and also leaves it; otherwise it is copied under its own
                    // preference key, which often differs from the field name, as "email" becomes
                    // "EmailFromNotes".
                    if (doc.get("email") != null) {
                        try {
                            boolean newV = (boolean) doc.get("email", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("EmailFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("free_ar_kb_vip") != null) {
                        try {
                            boolean newV = (boolean) doc.get("free_ar_kb_vip", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("243543fc43vw3vsd", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    // A string rather than a boolean, copied under the same key.
                    if (doc.get("Active_Cat") != null) {
                        try {
                            String newV = doc.get("Active_Cat", String.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putString("Active_Cat", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("rate") != null) {
                        try {
                            boolean newV = (boolean) doc.get("rate", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("RateFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("quiz1") != null) {
                        try {
                            boolean newV = (boolean) doc.get("quiz1", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("QuizFromNotes1", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("magic_used_update") != null) {
                        try {
                            boolean newV = (boolean) doc.get("magic_used_update", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("MagicUsedUpdate2Fb", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }
                    if (doc.get("video") != null) {
                        try {
                            boolean newV = (boolean) doc.get("video", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("VideoFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }
                    if (doc.get("hijri") != null) {
                        try {
                            boolean newV = (boolean) doc.get("hijri", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("HijriFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }
                    if (doc.get("updateUsesLikes") != null) {
                        try {
                            boolean newV = (boolean) doc.get("updateUsesLikes", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("UpdateUsesLikes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }
                    if (doc.get("prayer") != null) {
                        try {
                            boolean newV = (boolean) doc.get("prayer", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("PrayerFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    // The only boolean in this group written to prefsSmall instead of prefsMain.
                    if (doc.get("Interstitial") != null) {
                        try {
                            boolean newV = (boolean) doc.get("Interstitial", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsSmall.edit().putBoolean("Interstitial", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("AppOpenAd") != null) {
                        try {
                            boolean newV = (boolean) doc.get("AppOpenAd", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("AppOpenAd", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("banner_ad_is_on") != null) {
                        try {
                            boolean newV = (boolean) doc.get("banner_ad_is_on", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("BannerIsOn", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    if (doc.get("large4subscriber") != null) {
                        try {
                            boolean newV = (boolean) doc.get("large4subscriber", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("large4subscriber", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }
                    if (doc.get("url") != null) {
                        try {
                            boolean newV = (boolean) doc.get("url", Boolean.class);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putBoolean("urlFromNotes", newV).apply();
                        } catch (Exception ignored) {

                        }
                    }

                    Objects.requireNonNull(m.prefs);
                    // The default "0" marks the local id as unset; it is then filled with a random
                    // UUID, "_" and 14 digits of yyyyMMddHHmmss local time, or, if that throws, a
                    // fixed prefix and the time without a UUID. Once set it is not replaced here,
                    // so white list checks on later runs match the same id.
                    if (AppPrefs.prefsMain.getString("dgfdfgdfhfdsert", "0").equals("0")) {
                        try {
                            Objects.requireNonNull(m.logger);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putString("dgfdfgdfhfdsert", UUID.randomUUID() + "_" + (new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA).format(new Date()))).apply();
                        } catch (Exception ignored) {
                            Objects.requireNonNull(m.logger);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putString("dgfdfgdfhfdsert", "14124_" + "_" + (new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA).format(new Date()))).apply();
                        }
                    }

                    // The subscribed flag becomes true only when the list is non-empty and
                    // contains the local id; it becomes false for an empty list, no match, or a
                    // value that is not an ArrayList, whose cast throws into the catch. When the
                    // field is absent, the flag is untouched.
                    if (doc.get("white_list") != null) {
                        try {
                            ArrayList<String> newV = (ArrayList<String>) doc.get("white_list");
                            if (newV != null && !newV.isEmpty()) {
                                Objects.requireNonNull(m.prefs);
                                if (newV.contains(AppPrefs.prefsMain.getString("dgfdfgdfhfdsert", "0"))) {
                                    AppPrefs prefs = m.prefs;
                                    prefs.setSubscribedFlag(true);
                                } else {
                                    AppPrefs prefs = m.prefs;
                                    prefs.setSubscribedFlag(false);
                                }

                            } else {
                                AppPrefs prefs = m.prefs;
                                prefs.setSubscribedFlag(false);
                            }
                        } catch (Exception ignored) {
                            AppPrefs prefs = m.prefs;
                            prefs.setSubscribedFlag(false);
                        }
                    }

                    // Stored as JSON text, e.g. the list 1, 2, 5 becomes "[1,2,5]".
                    if (doc.get("new_update_features") != null) {
                        try {
                            ArrayList<Integer> newV = new ArrayList<Integer>();
                            newV = (ArrayList<Integer>) doc.get("new_update_features");

                            Gson serializer = new Gson();
                            String json = serializer.toJson(newV);
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putString("new_update_features", json).apply();
                        } catch (Exception ignored) {
                        }
                    }

                    // The second fetch is skipped only when "updated" is present, equals
                    // LAST_UPDATE_JSON and getDataVersionCode is 3; e.g. "r12" against a stored
                    // "r12" with version 3 stops here, but the same strings with version 0 fetch
                    // again. A missing "updated" always leads to the fetch.
                    if (updated != null) {
                        if (updated.equals(m.prefs.prefsColor.getString("LAST_UPDATE_JSON", ""))) {
                            Objects.requireNonNull(m.prefs);
                            int lastv = AppPrefs.prefsMain.getInt("getDataVersionCode", 0);
                            Objects.requireNonNull(m.logger);
                            int v = 3;
                            if (lastv == v) {
                                m.report(false, "CloudSettings update No changes");
                                return;
                            }
                        }
                    }
                    // Hands the run to the second stage: modes 2 and 3 handle this request on the
                    // main thread and send the final report.
                    m.client.dataCollection.document("json").get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SettingsResultListener(m, 2)).addOnFailureListener(TaskExecutors.MAIN_THREAD, new SettingsResultListener(m, 3));
                } else {
                    m.report(false, "CloudSettings update failed : Could not find the Document");
                }
                break;
            }
            // Handles the "json" document for mode 2 and any other non-zero mode.
            default: {
                CloudSettingsManager m = this.manager;
                DocumentSnapshot doc = (DocumentSnapshot) document;
                Objects.requireNonNull(m);
                if (doc.exists()) {
                    String all = doc.get("all", String.class);
                    // Nothing is stored unless "all" is present; then LAST_UPDATE_JSON takes this
                    // document's "updated", the value the next "update_info" run compares against,
                    // and LAST_JSON takes "all".
                    if (all != null) {

                        m.prefs.prefsColor.edit().putString("LAST_UPDATE_JSON", doc.get("updated", String.class)).apply();

                        m.prefs.prefsColor.edit().putString("LAST_JSON", doc.get("all", String.class)).apply();
                        String cats = doc.get("cats", String.class);
                        // "cats" and "img_json" are optional; when absent their earlier values
                        // remain, and "img_json" goes to prefsMain while the others go to
                        // prefsColor.
                        if (cats != null) {
                            m.prefs.prefsColor.edit().putString("LAST_CAT_JSON", doc.get("cats", String.class)).apply();
                        }

                        String img_json = doc.get("img_json", String.class);

                        if (img_json != null) {
                            AppPrefs prefs = m.prefs;
                            Objects.requireNonNull(prefs);
                            AppPrefs.prefsMain.edit().putString("LAST_IMG_JSON", doc.get("img_json", String.class)).apply();
                        }
                    }

                }
                // Success is reported even when the document is missing or has no "all" field.
                m.report(true, "CloudSettings For Notes updated SUCCESS");
                break;
            }
        }

    }

    /**
     * Mode 1 reports a failed "update_info" request; every other mode reports with the "For Notes"
     * wording of the "json" stage, and both append the exception's localized message.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (mode) {
            case 1: {
                CloudSettingsManager m = this.manager;
                Objects.requireNonNull(m);
                m.report(false, "CloudSettings update failed : " + exception.getLocalizedMessage());
                break;
            }
            default: {
                CloudSettingsManager m = this.manager;
                Objects.requireNonNull(m);
                m.report(false, "CloudSettings For Notes update failed : " + exception.getLocalizedMessage());
                break;
            }
        }

    }
}
