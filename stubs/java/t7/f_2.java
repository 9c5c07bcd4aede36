/* Stand-in for the Realtime Database component (shrunk name t7.f_2); Firebase is not served. */
package t7;

import com.google.firebase.FirebaseApp;

/** Hands out the database at a root URL. */
public class f_2 {
    public f_2(FirebaseApp app) {
    }

    /** The database at the root URL (a parsed URL's root, b8.d_2.a). */
    public e_2 a(String rootUrl) {
        return new e_2(rootUrl);
    }
}
