/* Stand-in for the Realtime Database's ParsedUrl (shrunk name b8.d_2); Firebase is not served. */
package b8;

/** A database URL split into its root and its path. */
public class d_2 {
    /** The root: scheme, host and port. */
    public final String a;
    /** The path below the root, without leading or trailing slashes ("" for the root). */
    public final String b;

    public d_2(String root, String path) {
        a = root;
        b = path;
    }
}
