/* Stand-in for the Realtime Database's Utilities; Firebase is not served. */
package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.DatabaseException;

/** URL helpers. */
public final class Utilities {
    private Utilities() {
    }

    /** Splits a database URL into its root and path; throws when it names no host. */
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        // Drops the query; Firebase's parser also takes the namespace from an ns parameter.
        String root = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new ParsedUrl(root, path);
    }
}
