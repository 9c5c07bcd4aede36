/* Stand-in for the Play services Tasks executors (shrunk name x5.k_2), which are not served. */
package x5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors that task listeners are run on. */
public final class k_2 {
    /** Runs each listener on the main thread, after the current work there. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private k_2() {
    }
}
