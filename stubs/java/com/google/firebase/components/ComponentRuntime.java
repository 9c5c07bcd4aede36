/* Stand-in for Firebase's ComponentRuntime; Firebase is not served. */
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

/** The Firebase components of an app: one Firestore component and one Realtime Database component. */
public final class ComponentRuntime {
    private final FirestoreMultiDbComponent firestore;
    private final FirebaseDatabaseComponent database;

    public ComponentRuntime(FirebaseApp app, Context context) {
        firestore = new FirestoreMultiDbComponent(app, context);
        database = new FirebaseDatabaseComponent(app);
    }

    /** The component of the given type, or null when no such component is registered. */
    public <T> T get(Class<T> type) {
        // Knows just these two types; Firebase's runtime serves every component its registrars
        // declare.
        return type.cast(type == FirestoreMultiDbComponent.class ? firestore : type == FirebaseDatabaseComponent.class ? database : null);
    }
}
