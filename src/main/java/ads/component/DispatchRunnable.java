/*
 * Runs a TaskRunner's work in two steps: a runnable made with mode 0 only posts a mode-1 copy to
 * the runner's executor, and that copy, like any mode other than 0, calls process().
 */
package ads.component;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final TaskRunner owner;

    public DispatchRunnable(TaskRunner runner, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
            default:
                this.owner = runner;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Re-post this task onto the runner's executor, where it runs in mode 1.
                TaskRunner runner = this.owner;
                runner.executor.execute(new DispatchRunnable(runner, 1));
                return;
            default:
                this.owner.process();
                return;
        }
    }
}
