/* Stand-in for the Realtime Database's FirebaseDatabaseComponent; Firebase is not served. */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/** Hands out the database at a root URL. */
public class FirebaseDatabaseComponent {
    public FirebaseDatabaseComponent(FirebaseApp app) {
    }

    /** The database at the root URL (a parsed URL's root, ParsedUrl.repoInfo). */
    public FirebaseDatabase get(String rootUrl) {
        // A new instance each call; Firebase caches one per repo.
        return new FirebaseDatabase(rootUrl);
    }
}
