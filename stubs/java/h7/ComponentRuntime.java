/* Stand-in for Firebase's ComponentRuntime (its shrunk name is not named by the app); Firebase is not served. */
package h7;

import android.content.Context;

/** The Firebase components of an app: one Firestore component and one Realtime Database component. */
public final class ComponentRuntime {
    private final com.google.firebase.firestore.e_2 firestore;
    private final t7.f_2 database;

    ComponentRuntime(d_2 app, Context context) {
        firestore = new com.google.firebase.firestore.e_2(app, context);
        database = new t7.f_2(app);
    }

    /** The component of the given type, or null when no such component is registered. */
    public <T> T a(Class<T> type) {
        return type.cast(type == com.google.firebase.firestore.e_2.class ? firestore : type == t7.f_2.class ? database : null);
    }
}
