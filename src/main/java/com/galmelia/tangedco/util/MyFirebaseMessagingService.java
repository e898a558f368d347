/*
 * Handles incoming Firebase Cloud Messaging messages. A notification payload is only broadcast
 * locally and sounded while the app is in the foreground. A data payload is converted to a
 * PushMessage through Gson, broadcast and sounded in the foreground, and always posted as a system
 * notification that opens MainFragmentActivity. Local broadcasts use the action "pushNotification"
 * with the extra "push_message".
 */
package com.galmelia.tangedco.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.PushMessage;
import com.payment.tangedco.views.MainFragmentActivity;

import app.core.Logger;

import java.lang.reflect.Type;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Replaced with a new helper for each notification shown; it is only read inside
     * showNotificationMessage.
     */
    private NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log("From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String message = remoteMessage.getNotification().getBody();
            Logger.log("Notification Body: " + message);
            handleNotificationMessage(message);
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // A message can carry both payloads and each is handled on its own, so both branches
            // may run for one message; the data map is turned into JSON and back so Gson can fill
            // the PushMessage fields whose JSON names match the map keys.
            Gson gson = new Gson();
            final String jsonData = gson.toJson(remoteMessage.getData());

            Logger.log("Data Payload: " + remoteMessage.getData().toString());
            Logger.log("jsonData Payload: " + jsonData);

            Type type = new TypeToken<PushMessage>() {
            }.getType();
            PushMessage message = (PushMessage) gson.fromJson(jsonData, type);

            handleDataMessage(message);
        }
    }

    private void handleNotificationMessage(String message) {

        // app is in foreground, broadcast the push message
        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            // Runs only in the foreground; in the background a notification payload gets no
            // further handling from this service.
            Intent resultIntent = new Intent("pushNotification");
            resultIntent.putExtra("push_message", message);

            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);

            new NotificationHelper(getApplicationContext()).playNotificationSound();
        }
    }

    private void handleDataMessage(PushMessage message) {
        Logger.log("handleDataMessage");

        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            // putExtra accepts this object only because PushMessage is Serializable or Parcelable,
            // and receivers read it back with the matching getter.
            pushNotification.putExtra("push_message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            new NotificationHelper(getApplicationContext()).playNotificationSound();
        }

        // show notification message
        Intent resultIntent = new Intent(getApplicationContext(), MainFragmentActivity.class);
        // The notification text comes from the data payload's message field, with the app name as
        // title and the current time as its timestamp.
        resultIntent.putExtra("push_message", message);

        showNotificationMessage(getApplicationContext(), getString(R.string.app_name), message.getMessage(), System.currentTimeMillis(), resultIntent);
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, long timeStamp, Intent intent) {
        Logger.log("showNotificationMessage");
        notificationHelper = new NotificationHelper(context);
        // These flags make an activity launched from this intent start in a new task, with any
        // activities already in that task cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification(title, message, timeStamp, intent);
    }
}
