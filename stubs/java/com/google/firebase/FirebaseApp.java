/* Stand-in for Firebase's FirebaseApp; Firebase is not served. */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

/** The default Firebase app: its options and its components. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        options = new FirebaseOptions(context);
        componentRuntime = new ComponentRuntime(this, context);
    }

    /** Makes the default app from the context's resources, once per process. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Always makes an app, even without Firebase resources; Firebase's initializeApp returns
        // null when the options can't be read.
        if (defaultApp == null) defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    /** The default app; throws when it was not initialised. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** An app of this stand-in is never deleted, so there is nothing to check. */
    public void checkNotDeleted() {
    }
}
