/*
 * Wraps a string by passing it to the TextBase constructor and adds nothing else.
 */
package app.text;

import app.base.TextBase;

public class TextCarrier extends TextBase {
    public TextCarrier(String value) {
        super(value);
    }
}
