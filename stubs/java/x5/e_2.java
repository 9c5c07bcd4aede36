/* Stand-in for the Play services Tasks failure listener (shrunk name x5.e_2), which is not served. */
package x5;

/** Hears the exception of a task that failed. */
public interface e_2 {
    void j(Exception exception);
}
