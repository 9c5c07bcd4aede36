/* Stand-in for the Play services Task (its shrunk name is not named by the app), which is not served. */
package x5;

import java.util.concurrent.Executor;

/**
 * A finished read of the in-memory document store: it always holds a result, since reading memory
 * cannot fail, and hands it to the success listeners.
 */
public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Adds a success listener, run on the executor with the result. */
    public Task e(Executor executor, f_2 listener) {
        executor.execute(() -> listener.d(result));
        return this;
    }

    /** Adds a failure listener; this task never fails, so it is never run. */
    public Task c(Executor executor, e_2 listener) {
        return this;
    }
}
