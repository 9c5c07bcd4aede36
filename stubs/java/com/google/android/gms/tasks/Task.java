/* Stand-in for the Play services Task, which is not served. */
package com.google.android.gms.tasks;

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
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /** Adds a failure listener; this task never fails, so it is never run. */
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }
}
