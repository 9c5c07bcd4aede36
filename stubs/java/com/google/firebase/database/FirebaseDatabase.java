/* Stand-in for the Realtime Database's FirebaseDatabase; Firebase is not served. */
package com.google.firebase.database;

/** A Realtime Database at one root URL. It holds no data: nothing in the app reads or writes it. */
public class FirebaseDatabase {
    private final String rootUrl;

    FirebaseDatabase(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /** The location of the path in this database, as a URL. */
    public String getReference(String path) {
        // Returns a URL string, where Firebase returns a DatabaseReference.
        return rootUrl + "/" + path;
    }
}
