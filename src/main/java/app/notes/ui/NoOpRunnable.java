/*
 * Supplies one shared Runnable whose run does nothing, for dialog buttons that need no action.
 */
package app.notes.ui;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable NO_OP = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
