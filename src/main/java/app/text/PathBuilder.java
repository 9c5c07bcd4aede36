/*
 * Each call returns the whole path with a trailing separator: "a" then "b" with "/" give "a/" and
 * then "a/b/".
 */
package app.text;

/**
 * Builds a path one segment at a time.
 */
public final class PathBuilder {
    /** Appends the segment and the separator, and returns the path so far. */
    public static String appendSegment(StringBuilder sb, String segment, String sep) {
        sb.append(segment).append(sep);
        return sb.toString();
    }
}
