/* Stand-in for Cloud Firestore's FirebaseFirestore; Firebase is not served. */
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * A Firestore database. The server is an in-memory store of documents (fields by name) under
 * "collection/document" paths, shared by every instance; documents get into it only through
 * putDocument, and a path with no document reads as not existing.
 */
public final class FirebaseFirestore {
    private static final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    /** A client of the store; the stand-in has one store, so the arguments are not used. */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider, String databaseId, FirestoreMultiDbComponent instanceRegistry, Object metadataProvider) {
        // The arguments are ignored, and every instance reads the one static store whatever the
        // app or database id, while Firebase keeps separate data per project and database.
        return new FirebaseFirestore();
    }

    /** A reference to the named collection. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** Stores the document (a copy of its fields), replacing any document at the same path. */
    public static synchronized void putDocument(String collectionPath, String documentId, Map<String, Object> fields) {
        // Firebase has no such method; its writes go through references.
        documents.put(collectionPath + "/" + documentId, new HashMap<>(fields));
    }

    /** Removes every document. */
    public static synchronized void clearDocuments() {
        documents.clear();
    }

    /** A copy of the document's fields, or null when there is no document at the path. */
    static synchronized Map<String, Object> readDocument(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new HashMap<>(fields);
    }
}
