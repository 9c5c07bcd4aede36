/*
 * Holds the settings and mutable state for retrying work on a ScheduledExecutorService with
 * growing, jittered delays. The settings are the executor, the callback, the initial and maximum
 * delays, the multiplier and the jitter factor. The mutable state is the handle of the scheduled
 * run, the current delay and whether retrying is still allowed. RetryRunnable clears pendingTask
 * when a scheduled run starts.
 */
package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import connection.RetryCallback;

public class BackoffScheduler  {
    /**
     * Non-null only between scheduling a run and the start of that run, because RetryRunnable sets
     * it back to null first.
     */
    public ScheduledFuture<?> pendingTask;
    /**
     * Starts at 0.
     */
    public long currentDelay;
    /**
     * Each scheduler has its own Random.
     */
    public final Random random = new Random();
    public boolean retryable = true;
    public final ScheduledExecutorService executor;
    public final RetryCallback callback;
    public final long initialDelay;
    public final long maxDelay;
    public final double jitterFactor;
    public final double multiplier;

    /**
     * initialDelay, maxDelay, jitterFactor and multiplier are stored as given. The object starts
     * with currentDelay 0, no pendingTask and retryable true.
     */
    public BackoffScheduler(
                     ScheduledExecutorService executor,
                     RetryCallback callback,
                     long initialDelay,
                     long maxDelay,
                     double jitterFactor,
                     double multiplier,
                     RetryRunnable initialTask
                     ) {
        this.executor = executor;
        this.callback = callback;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.jitterFactor = jitterFactor;
        this.multiplier = multiplier;
    }

}
