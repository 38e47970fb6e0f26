/*
 * Receives each new Firebase Cloud Messaging registration token, logs it and passes it to
 * sendRegistrationToServer, which does nothing with it.
 */
package com.melvolio.hafeziquran.utils.push;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIDService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e("rooh", "t-> " + token);
        sendRegistrationToServer(token);

    }


    private void sendRegistrationToServer(String token) {
        // The token is not forwarded anywhere.
    }
}
