/* Stand-in for Firebase Authentication's user implementation (shrunk name r7.g0_2); Firebase is not served. */
package r7;

/** A signed-in user with its main profile. The stand-in never signs anyone in, so no instance exists. */
public abstract class g0_2 extends p7.q_2 {
    public DefaultUserInfo v;
}
