/* Stand-in for Firebase's FirebaseOptions (its shrunk name is not named by the app); Firebase is not served. */
package h7;

import android.content.Context;

/** The app's Firebase settings, read from its string resources under the names Firebase uses. */
public final class FirebaseOptions {
    /** Realtime Database URL (string resource firebase_database_url), or null. */
    public final String c;
    /** Project id (string resource project_id), or null. */
    public final String g;

    FirebaseOptions(Context context) {
        c = readString(context, "firebase_database_url");
        g = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
