/*
 * Each run() builds a new CloudSettingsManager and calls update once, then drains the main looper
 * and returns the callback results joined by "|". State between runs lives only in preferences:
 * LastCSUpdatedDate in prefsSmall as a day number, the ad settings and image JSON in prefsMain,
 * and the "updated" value and JSON in prefsColor. The documents are seeded per test. The tests
 * check the first fetch, the once-a-day skip, the two failure messages and a refetch when
 * "updated" changes on a later day.
 */
package app.cloudsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class CloudSettingsManagerTest {
    private Application app;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with no documents, and the missing-document case relies on this.
        FirebaseFirestore.clearDocuments();
    }

    /** As KeyboardController.createKeyboardView starts it; returns what the callback heard. */
    private String run() {
        results.clear();
        new CloudSettingsManager(new ToastHelper(app), new AppPrefs(app))
                .update(false, (success, message) -> results.add(success + " " + message));
        // Results arrive through the main looper, so without this idle the list would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Each expected string has no "|", so every run must report exactly one callback.
        return String.join("|", results);
    }

    private static void putDocuments(String updated, String all) {
        Map<String, Object> info = new HashMap<>();
        info.put("updated", updated);
        // The assertions read this key with a default of 4, so getting 7 proves it was written.
        info.put("interstitial_ad_interval_minutes", 7L);
        info.put("banner_ad_is_on", false);
        FirebaseFirestore.putDocument("hrk_data3", "update_info", info);
        Map<String, Object> json = new HashMap<>();
        json.put("updated", updated);
        json.put("all", all);
        json.put("img_json", "[\"img\"]");
        FirebaseFirestore.putDocument("hrk_data3", "json", json);
    }

    @Test
    public void firstRunStoresUpdateInfoAndJson() {
        putDocuments("v1", "{\"a\":1}");
        assertEquals("true CloudSettings For Notes updated SUCCESS", run());
        // Milliseconds divided by 86,400,000 give the day number, so any run later the same day
        // sees the same value.
        assertEquals(System.currentTimeMillis() / 86400000L, AppPrefs.prefsSmall.getLong("LastCSUpdatedDate", 0));
        assertEquals(7L, AppPrefs.prefsMain.getLong("InterAdMinutes", 4));
        assertEquals(false, AppPrefs.prefsMain.getBoolean("BannerIsOn", true));
        // prefsColor is read through an AppPrefs instance, while prefsSmall and prefsMain are used
        // as static fields.
        assertEquals("v1", new AppPrefs(app).prefsColor.getString("LAST_UPDATE_JSON", null));
        assertEquals("{\"a\":1}", new AppPrefs(app).prefsColor.getString("LAST_JSON", null));
        assertEquals("[\"img\"]", AppPrefs.prefsMain.getString("LAST_IMG_JSON", null));
    }

    @Test
    public void secondRunTheSameDayIsSkipped() {
        putDocuments("v1", "first");
        run();
        putDocuments("v2", "second");
        // The skipped run keeps the JSON from the first run, even though the server now has
        // "second".
        assertEquals("false CloudSettings Already updated today", run());
        assertEquals("first", new AppPrefs(app).prefsColor.getString("LAST_JSON", null));
    }

    @Test
    public void missingDocumentOrNoNetworkReportsFailure() {
        // With no documents, the date stays 0, so a later run will try again.
        assertEquals("false CloudSettings update failed : Could not find the Document", run());
        assertEquals(0L, AppPrefs.prefsSmall.getLong("LastCSUpdatedDate", 0));

        putDocuments("v1", "first");
        // No active network means no connection. Even with documents present, nothing is stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("false CloudSettings update failed bcz No Connection", run());
        assertEquals(null, new AppPrefs(app).prefsColor.getString("LAST_JSON", null));
    }

    @Test
    public void changedUpdatedFetchesJsonAgain() {
        putDocuments("v1", "first");
        run();
        // The next day, with a new "updated" and json on the server.
        AppPrefs.prefsSmall.edit().putLong("LastCSUpdatedDate", System.currentTimeMillis() / 86400000L - 1).apply();
        putDocuments("v2", "second");
        // A new "updated" value makes the json document be fetched and stored again.
        assertEquals("true CloudSettings For Notes updated SUCCESS", run());
        assertEquals("v2", new AppPrefs(app).prefsColor.getString("LAST_UPDATE_JSON", null));
        assertEquals("second", new AppPrefs(app).prefsColor.getString("LAST_JSON", null));
    }
}
