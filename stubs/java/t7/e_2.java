/* Stand-in for FirebaseDatabase (shrunk name t7.e_2), the Realtime Database; Firebase is not served. */
package t7;

/** A Realtime Database at one root URL. It holds no data: nothing in the app reads or writes it. */
public class e_2 {
    private final String rootUrl;

    e_2(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /** getReference: the location of the path in this database, as a URL. */
    public String a(String path) {
        return rootUrl + "/" + path;
    }
}
