/* Stand-in for the Play services TaskExecutors, which are not served. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors that task listeners are run on. */
public final class TaskExecutors {
    /** Runs each listener on the main thread, after the current work there. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
