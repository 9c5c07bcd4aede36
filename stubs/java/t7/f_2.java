/* Stand-in for the Realtime Database component (shrunk name t7.f_2); Firebase is not served. */
package t7;

import java.util.HashMap;
import java.util.Map;

/** Keeps one database instance per root URL for an app. */
public class f_2 {
    private final h7.d_2 app;
    private final Map<String, e_2> instances = new HashMap<>();

    public f_2(h7.d_2 app) {
        this.app = app;
    }

    /** The database at the root URL (a parsed URL's root, b8.d_2.a). */
    public synchronized e_2 a(String rootUrl) {
        e_2 database = instances.get(rootUrl);
        if (database == null) {
            database = new e_2(rootUrl);
            instances.put(rootUrl, database);
        }
        return database;
    }
}
