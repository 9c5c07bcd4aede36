/* Stand-in for Play services Preconditions (shrunk name a_2), which is not served. */
package com.google.android.gms.common.internal;

/** Argument checks. */
public final class a_2 {
    private a_2() {
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
