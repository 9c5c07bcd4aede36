/* Stand-in for the Realtime Database's Utilities (shrunk name b8.h_2); Firebase is not served. */
package b8;

import android.net.Uri;

/** URL helpers. */
public final class h_2 {
    private h_2() {
    }

    /** parseUrl: splits a database URL into its root and path; throws when it names no host. */
    public static d_2 c(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new t7.b_2("Invalid Firebase Database url specified: " + url);
        }
        String root = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new d_2(root, path);
    }
}
