/* Stand-in for Cloud Firestore's DocumentReference; Firebase is not served. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** A reference to the document at a "collection/document" path. */
public final class DocumentReference {
    private final String path;

    public DocumentReference(String path) {
        this.path = path;
    }

    /** Reads the document as it is now into a snapshot. */
    public Task get() {
        // Read now from memory, not fetched from a server.
        return new Task(new DocumentSnapshot(FirebaseFirestore.readDocument(path)));
    }
}
