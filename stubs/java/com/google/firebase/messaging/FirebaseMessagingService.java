/* Stand-in for Firebase Cloud Messaging's FirebaseMessagingService; Firebase is not served. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A plain service that messaging would tell about new registration tokens. Nothing binds to it. */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }
}
