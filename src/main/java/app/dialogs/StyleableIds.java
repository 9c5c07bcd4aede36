/*
 * Holds three fixed integer identifiers in one public constant array.
 */
package app.dialogs;

public final class StyleableIds {
    public static final int[] styleableIds = new int[]{
            2130903727,
            2130903888,
            2130903908,
    };
}
