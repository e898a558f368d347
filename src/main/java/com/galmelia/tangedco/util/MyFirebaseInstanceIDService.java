package com.galmelia.tangedco.util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import app.core.Logger;

/**
 * Receives refreshed Firebase tokens, joins the "message" topic and broadcasts the token locally.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.log("GCM Token: " + refreshedToken);

        // Topic used for messages sent to all devices
        FirebaseMessaging.getInstance().subscribeToTopic("message");

        Logger.log("Subscribed to Firebase Topic: message");

        // Notify listeners that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
