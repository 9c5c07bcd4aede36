/* Stand-in for Cloud Firestore's multi-database component (shrunk name firestore.e_2); Firebase is not served. */
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Keeps the Firestore instances of an app by database id, with what a new instance is made from. */
public final class e_2 {
    /** Instances by database id. */
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final FirebaseApp b;
    public final Context c;
    /** Auth provider, app-check provider and metadata provider: the stand-in has none. */
    public final Object d = null, e = null, f = null;

    public e_2(FirebaseApp app, Context context) {
        b = app;
        c = context;
    }
}
