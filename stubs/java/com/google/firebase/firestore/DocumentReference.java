/* Stand-in for Cloud Firestore's DocumentReference (its shrunk name is not named by the app); Firebase is not served. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** A reference to the document at a "collection/document" path. */
public final class DocumentReference {
    private final String path;

    public DocumentReference(String path) {
        this.path = path;
    }

    /** get: reads the document as it is now into a snapshot. */
    public Task a() {
        return new Task(new b_2(FirebaseFirestore.readDocument(path)));
    }
}
