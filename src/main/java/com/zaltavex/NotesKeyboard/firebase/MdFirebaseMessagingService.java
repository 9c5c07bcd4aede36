/*
 * Receives Firebase registration-token refreshes and only logs a fixed debug message; the token
 * value is discarded.
 */
package com.zaltavex.NotesKeyboard.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MdFirebaseMessagingService extends FirebaseMessagingService {



    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("Constraints", "Refreshed report");
    }
}
