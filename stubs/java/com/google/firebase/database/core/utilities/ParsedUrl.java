/* Stand-in for the Realtime Database's ParsedUrl; Firebase is not served. */
package com.google.firebase.database.core.utilities;

/** A database URL split into its root and its path. */
public class ParsedUrl {
    /** The root: scheme, host and port. */
    public final String repoInfo;
    /** The path below the root, without leading or trailing slashes ("" for the root). */
    public final String path;

    /**
     * Both are strings here; Firebase's fields are RepoInfo and Path.
     */
    public ParsedUrl(String root, String path) {
        repoInfo = root;
        this.path = path;
    }
}
