/*
 * Runs a cloud settings update at most once per calendar day unless forced. update compares the
 * stored day stamp with today, checks for an active network, then requests the "update_info"
 * document from the client's collection, with SettingsResultListener handlers running on the main
 * thread. Results come back through report, which logs them and passes them to the callback stored
 * by the latest update call.
 */
package app.cloudsettings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Objects;

import app.dialogs.AppPrefs;
import app.dialogs.ToastHelper;

import com.google.android.gms.tasks.TaskExecutors;

import base.BaseActivity;

/**
 * Starts the cloud settings fetch. Every outcome of a run ends in report.
 */
public class CloudSettingsManager {
    public ToastHelper logger;
    public AppPrefs prefs;
    public CloudSettingsClient client;
    /**
     * Replaced by every update call, so a run still in flight reports to the callback of the
     * newest call.
     */
    public ResultCallback callback;

    public interface ResultCallback {
        void onResult(boolean success, String message);
    }
    public CloudSettingsManager(BaseActivity base) {
        prefs = base.prefs;
        client = base.cloudClient;
        logger = base.utils.toaster;
    }

    /**
     * Builds its own CloudSettingsClient from the logger's context instead of sharing one.
     */
    public CloudSettingsManager(ToastHelper logger, AppPrefs prefs) {
        Context context = logger.context;
        this.prefs = prefs;
        this.logger = logger;
        client = new CloudSettingsClient(context);
    }
    public final void report(boolean success, String message) {
        Objects.requireNonNull(logger);
        Log.d("MarloService :", message);
        if (callback != null) callback.onResult(success, message);
    }
    public void update(boolean force, ResultCallback cb) {
        this.callback = cb;
        if (!force) {
            // Whole days since the epoch, e.g. 90,000,000 ms gives 90,000 s, 1,500 min, 25 h, so
            // day 1; SettingsResultListener writes the stamp in the same units.
            long now = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
            Objects.requireNonNull(prefs);
            long lastUpdated = AppPrefs.prefsSmall.getLong("LastCSUpdatedDate", 0);
            if (now == lastUpdated) {
                report(false, "CloudSettings Already updated today");
                return;
            }
        }
		
		// Reads the context through logger, so logger must be set for either constructor.
		ConnectivityManager connMgr = (ConnectivityManager) logger.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		boolean networkConnected = networkInfo != null && networkInfo.isConnected();
    	
		if (networkConnected) {
        	client.dataCollection.document("update_info").get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SettingsResultListener(this, 0))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new SettingsResultListener(this, 1));
		}
		else {
            report(false, "CloudSettings update failed bcz No Connection");
		}
    }
}
