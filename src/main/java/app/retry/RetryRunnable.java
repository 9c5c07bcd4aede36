/*
 * Wraps a task for BackoffScheduler and marks the scheduler as having no pending run just before
 * the task starts.
 */
package app.retry;

public class RetryRunnable implements  Runnable {
    public final BackoffScheduler scheduler;
    public final Runnable task;

    public RetryRunnable(BackoffScheduler scheduler, Runnable task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {
        // Clearing before the task runs means a new pendingTask set by the task itself is not
        // erased afterwards.
        scheduler.pendingTask = null;
        task.run();
    }
}
