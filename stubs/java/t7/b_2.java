/* Stand-in for the Realtime Database's DatabaseException (shrunk name t7.b_2); Firebase is not served. */
package t7;

/** A Realtime Database error. */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
