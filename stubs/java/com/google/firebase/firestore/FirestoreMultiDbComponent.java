/* Stand-in for Cloud Firestore's FirestoreMultiDbComponent; Firebase is not served. */
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Keeps the Firestore instances of an app by database id, with what a new instance is made from. */
public final class FirestoreMultiDbComponent {
    /** Instances by database id. */
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    /** Auth provider, app-check provider and metadata provider: the stand-in has none. */
    public final Object authProvider = null, appCheckProvider = null, metadataProvider = null;

    /**
     * Creates nothing; Firebase's component makes one instance per database id in get.
     */
    public FirestoreMultiDbComponent(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }
}
