/*
 * Only the nested listener interface is declared here; the class holds nothing else.
 */
package app.base;

/**
 * Holds the listener type through which a finished task reports its result.
 */
public final class ResultTask {
    public interface ResultListener {
        void onResult(boolean success, String details);
    }
}
