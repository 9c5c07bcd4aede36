/* Stand-in for Firebase Authentication's internal user implementation; Firebase is not served. */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

/** A signed-in user with its main profile. The stand-in never signs anyone in, so no instance exists. */
public abstract class DefaultFirebaseUser extends FirebaseUser {
    public DefaultUserInfo userInfo;
}
