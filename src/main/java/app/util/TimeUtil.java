/*
 * Seconds are truncated by integer division, so 1999 ms gives 1 second.
 */
package app.util;

/**
 * The current time, read from the system clock.
 */
public final class TimeUtil {

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long nowSeconds() {
        return nowMillis() / 1000L;
    }
}
