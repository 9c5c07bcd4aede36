/* Stand-in for Firebase's FirebaseOptions; Firebase is not served. */
package com.google.firebase;

import android.content.Context;

/** The app's Firebase settings, read from its string resources under the names Firebase uses. */
public final class FirebaseOptions {
    /** Realtime Database URL (string resource firebase_database_url), or null. */
    public final String databaseUrl;
    /** Project id (string resource project_id), or null. */
    public final String projectId;

    /**
     * Reads just these two; Firebase also reads google_app_id, which it requires, and more.
     */
    FirebaseOptions(Context context) {
        databaseUrl = readString(context, "firebase_database_url");
        projectId = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
