/* Stand-in for Cloud Firestore's CollectionReference; Firebase is not served. */
package com.google.firebase.firestore;

/** A reference to a collection. */
public final class CollectionReference {
    private final String path;

    public CollectionReference(String path) {
        this.path = path;
    }

    /** A reference to the named document of this collection. */
    public DocumentReference document(String documentPath) {
        // Joins the paths without the checks Firebase makes on them.
        return new DocumentReference(path + "/" + documentPath);
    }
}
