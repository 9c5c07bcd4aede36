/* Stand-in for Firebase Authentication's FirebaseUser (shrunk name p7.q_2); Firebase is not served. */
package p7;

/** A signed-in user. The stand-in never signs anyone in, so no instance exists. */
public abstract class q_2 {
    public abstract String V();

    public abstract String I();

    public abstract String G();

    public abstract String R();

    public abstract String S();
}
