/* Stand-in for Firebase Authentication's internal default user info; Firebase is not served. */
package com.google.firebase.auth.internal;

/** The main profile of a user. */
public class DefaultUserInfo {
    /** Whether the e-mail address is verified. */
    public boolean emailVerified;
}
