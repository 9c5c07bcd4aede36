/* Stand-in for the Realtime Database's DatabaseException; Firebase is not served. */
package com.google.firebase.database;

/** A Realtime Database error. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
