/* Stand-in for Firebase Authentication's FirebaseAuth; Firebase is not served. */
package com.google.firebase.auth;

/** Sign-in state. No user is ever signed in. */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        // Needs no FirebaseApp here; Firebase's getInstance throws without one.
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, always null here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
