/* Stand-in for Cloud Firestore's CollectionReference (shrunk name n8.b_2); Firebase is not served. */
package n8;

import com.google.firebase.firestore.DocumentReference;

/** A reference to a collection. */
public final class b_2 {
    private final String path;

    public b_2(String path) {
        this.path = path;
    }

    /** document: a reference to the named document of this collection. */
    public DocumentReference a(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
