/*
 * apply writes to memory at once and to disk in the background, without reporting a failure.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * Writes one value into a preference file.
 */
public final class PrefsWriter {

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
