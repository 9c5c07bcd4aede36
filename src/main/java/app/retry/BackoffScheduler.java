package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import connection.RetryCallback;

public class BackoffScheduler  {
    public ScheduledFuture<?> pendingTask;
    public long currentDelay;
    public final Random random = new Random();
    public boolean retryable = true;
    public final ScheduledExecutorService executor;
    public final RetryCallback callback;
    public final long initialDelay;
    public final long maxDelay;
    public final double jitterFactor;
    public final double multiplier;

    /**
     * minimumInterval becomes initialDelay and minimumIntervalWhenAppInForeground becomes
     * maxDelay. jitter and multiplier are stored as given. The object starts with currentDelay 0,
     * no pendingTask and retryable true.
     */
    public BackoffScheduler(
                     ScheduledExecutorService executor,
                     RetryCallback callback,
                     long minimumInterval,
                     long minimumIntervalWhenAppInForeground,
                     double jitter,
                     double multiplier,
                     RetryRunnable initialTask
                     ) {
        this.executor = executor;
        this.callback = callback;
        this.initialDelay = minimumInterval;
        this.maxDelay = minimumIntervalWhenAppInForeground;
        this.jitterFactor = jitter;
        this.multiplier = multiplier;
    }

}
