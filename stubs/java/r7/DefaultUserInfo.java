/* Stand-in for Firebase Authentication's default user info (its shrunk name is not named by the app); Firebase is not served. */
package r7;

/** The main profile of a user. */
public class DefaultUserInfo {
    /** Whether the e-mail address is verified. */
    public boolean B;
}
