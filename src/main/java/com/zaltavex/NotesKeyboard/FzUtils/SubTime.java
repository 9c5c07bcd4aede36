/*
 * Records the start of a timed premium period and checks whether a saved start still falls inside
 * its three-hour window. A SubTime is stored as JSON holding a one-element array, written by
 * getJsonString and read back by getFromJson, so both must keep that array shape.
 */
package com.zaltavex.NotesKeyboard.FzUtils;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.util.TimeUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Class to keep the times of a timed premium period
 */
@Keep
public class SubTime implements Serializable {
    public long start = 0;
    public long startMillis = 0;
    public long end = 0;
    public long endMillis = 0;

    /**
     * Returns the first element of the parsed array, or null when the JSON is null, malformed or
     * an empty array.
     */
    public static SubTime getFromJson(String json) {
        try {
            Gson gson = new Gson();
            ArrayList<SubTime> subTimes = gson.fromJson(json,
                    new TypeToken<ArrayList<SubTime>>(){}.getType());
            if(subTimes != null)
                if(!subTimes.isEmpty())
                    return subTimes.get(0);
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * will create a new time that starts now
     */
    public static SubTime subTimeFromNow(TimeUtil timeUtil) {
        SubTime subTime = new SubTime();
        // Uses the same clock that IsActivePremium reads for the current time.
        subTime.startMillis = TimeUtil.nowSeconds();
        Objects.requireNonNull(timeUtil);
        // Local date and time digits joined into one number, year first, so later times give
        // larger values.
        subTime.start = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.CANADA).format(new java.util.Date()));
        return subTime;
    }

    public static boolean IsActivePremium(long savedSecs) {
        Log.d("ad_reward", "saved secs = " + savedSecs);
        if(savedSecs <= 0) return false; // nothing saved
        long nowSecs = TimeUtil.nowSeconds();
        Log.d("ad_reward", "now secs = " + nowSecs);
        // The window is 3 hours (10800 s): saved 1000 ends at 11800, so now 1000 or 11800 returns
        // false and 11799 returns true.
        long tomorrowSecs = savedSecs + (3 * 60*60);
        Log.d("ad_reward", "tomorrow secs = " + tomorrowSecs);
        return nowSecs > savedSecs && tomorrowSecs > nowSecs;
    }

    public static String getJsonString(SubTime time) {
        ArrayList<SubTime> subTimes = new ArrayList<>();
        subTimes.add(time);
        Gson gson = new Gson();
        return gson.toJson(subTimes);
    }
}
