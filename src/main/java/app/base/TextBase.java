/*
 * A checked exception, so callers must catch or declare it; the cause is optional.
 */
package app.base;

/**
 * The exception base of the config and text classes.
 */
public class TextBase extends Exception {
    public TextBase(String message) {
        super(message);
    }

    public TextBase(String message, Throwable cause) {
        super(message, cause);
    }
}
