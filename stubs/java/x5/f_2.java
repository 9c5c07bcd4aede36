/* Stand-in for the Play services Tasks success listener (shrunk name x5.f_2), which is not served. */
package x5;

/** Hears the result of a task that succeeded. */
public interface f_2 {
    void d(Object result);
}
