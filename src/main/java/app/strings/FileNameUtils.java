/*
 * The suffix check is case-sensitive, so "a.TXT" with ".txt" gives "a.TXT.txt".
 */
package app.strings;

/** File name helpers. */
public class FileNameUtils {

    /** The trimmed name with ext appended, unless it already ends with it: "a" and "a.txt" give "a.txt". */
    public static String withExtension(String name, String ext) {
        String trimmed = name.trim();
        return trimmed.endsWith(ext) ? trimmed : trimmed + ext;
    }
}
