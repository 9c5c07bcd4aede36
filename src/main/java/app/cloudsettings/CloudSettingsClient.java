/*
 * Sets up the Firebase handles used by the cloud settings code. The constructor initializes the
 * default FirebaseApp, takes the auth instance, gets or creates the default Firestore instance,
 * keeps the "hrk_data3" collection in dataCollection and then calls connect. connect resolves the
 * app's Realtime Database from its configured or derived URL, stores it in database, and records
 * the signed-in user if there is one. The Firestore instance is cached in the component's map
 * under "(default)", so later constructions reuse it.
 */
package app.cloudsettings;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.Objects;

import app.dialogs.AppPrefs;

public class CloudSettingsClient {
    public AppPrefs prefs;
    public static CloudSettingsClient instance;
    public FirebaseUser user;
    public FirebaseAuth auth;
    /**
     * Set once in the constructor; CloudSettingsManager and SettingsResultListener read its
     * "update_info" and "json" documents.
     */
    public CollectionReference dataCollection;
    public CloudSettingsClient(Context context) {
        prefs = new AppPrefs(context);
        // Must run before FirebaseAuth.getInstance and FirebaseApp.getInstance, which fail when no
        // default app has been initialized.
        FirebaseApp.initializeApp(context);
        auth = FirebaseAuth.getInstance();
        // Look up (or create) the default Firestore instance.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirestoreMultiDbComponent firestoreComponent = firebaseApp.componentRuntime.get(FirestoreMultiDbComponent.class);
        Objects.requireNonNull(firestoreComponent, "Firestore component is not present.");
        FirebaseFirestore defaultFirestore;
        // Locking the component keeps two threads from both finding no "(default)" entry and each
        // creating an instance; the first one stores it and later callers get that one.
        synchronized (firestoreComponent) {
            defaultFirestore = firestoreComponent.instances.get("(default)");
            if (defaultFirestore == null) {
                defaultFirestore = FirebaseFirestore.newInstance(firestoreComponent.context, firestoreComponent.app, firestoreComponent.authProvider, firestoreComponent.appCheckProvider, "(default)", firestoreComponent, firestoreComponent.metadataProvider);
                firestoreComponent.instances.put("(default)", defaultFirestore);
            }
        }
        firestore = defaultFirestore;
        firestore.collection("users");
        firestore.collection("photos");
        firestore.collection("reports");
        firestore.collection("user_roles");
        firestore.collection("ta_notes");
        firestore.collection("ta_users");
        firestore.collection("preference");
        firestore.collection("ta_exported");
        firestore.collection("words");
        firestore.collection("words_array");
        firestore.collection("likes");
        dataCollection = firestore.collection("hrk_data3");
        // Runs last, so database and user are set when the constructor returns; an exception
        // thrown by connect propagates out of the constructor.
        connect();
    }
    public void connect() {
        Objects.requireNonNull(prefs);
        AppPrefs.prefsSmall.getBoolean("AQUAS", false);
        // Resolve the Realtime Database URL, falling back to the project's default database.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.checkNotDeleted();
            databaseUrl = builder.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        FirebaseDatabase defaultDatabase;
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            defaultDatabase = databaseComponent.get(parsedUrl.repoInfo);
        }
        database = defaultDatabase;
        defaultDatabase.getReference("users");
        database.getReference("crashes");
        // When nobody is signed in, user keeps whatever it held before and the "AQUAS" flag in
        // prefsSmall is reset to false.
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            user = currentUser;
            currentUser.getUid();
            user.getEmail();
            user.getDisplayName();
            user.getPhoneNumber();
            user.getPhotoUrl();
            boolean emailVerified = ((DefaultFirebaseUser) user).userInfo.emailVerified;
        } else {
            Objects.requireNonNull(prefs);
            AppPrefs.prefsSmall.edit().putBoolean("AQUAS", false).apply();
        }
    }
    public FirebaseFirestore firestore;
    public FirebaseDatabase database;
}
