/* Stand-in for Firebase Authentication's FirebaseUser; Firebase is not served. */
package com.google.firebase.auth;

import android.net.Uri;

/** A signed-in user. The stand-in never signs anyone in, so no instance exists. */
public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();
}
