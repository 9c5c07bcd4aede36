/* Stand-in for FirebaseApp (shrunk name h7.d_2); Firebase is not served. */
package h7;

import android.content.Context;

/** The default Firebase app: its options and its components. */
public final class d_2 {
    private static d_2 defaultApp;

    /** Options (FirebaseOptions). */
    public final FirebaseOptions c;
    /** Component runtime. */
    public final ComponentRuntime d;

    private d_2(Context context) {
        c = new FirebaseOptions(context);
        d = new ComponentRuntime(this, context);
    }

    /** initializeApp: makes the default app from the context's resources, once per process. */
    public static synchronized d_2 g(Context context) {
        if (defaultApp == null) defaultApp = new d_2(context.getApplicationContext());
        return defaultApp;
    }

    /** getInstance: the default app; throws when it was not initialised. */
    public static synchronized d_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** checkNotDeleted: an app of this stand-in is never deleted, so there is nothing to check. */
    public void a() {
    }
}
