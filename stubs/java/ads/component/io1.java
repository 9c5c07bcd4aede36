// Stands in for the ad SDK's copy of a not-null check (the SDK isn't served).
package ads.component;

public final class io1 {
    /** Returns reference, or throws NullPointerException(message) when it is null. */
    public static <T> T c(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
