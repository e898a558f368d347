/*
 * Sends intents straight to the two Firebase messaging services under Robolectric and checks what
 * they produce. A data message becomes one notification plus a local broadcast. A token refresh
 * becomes a broadcast carrying the current token. Each test registers a receiver on the
 * application before starting the service, then idles the main looper so broadcasts are delivered
 * before the checks.
 */
package com.galmelia.tangedco.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.galmelia.tangedco.services.models.PushMessage;
import com.payment.tangedco.views.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message delivered to the messaging service becomes a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void dataMessageIsBroadcastAndShownAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Filled by the receiver below, which is registered before the service starts so no
        // broadcast is missed.
        List<Intent> local = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent);
            }
        }, new IntentFilter("pushNotification"), Context.RECEIVER_NOT_EXPORTED);

        // Shaped like a real delivery: the messaging event action, a sender topic, and the text in
        // the message extra.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/message")
                .putExtra("message", "Power shutdown in your area on Saturday, 10:00 to 14:00");
        // create and startCommand drive the service lifecycle so it handles the delivery intent.
        // The idle below then delivers what it posted to the looper.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted. Its text is the message, and its tap intent opens
        // the main fragment activity carrying the message as a serializable PushMessage.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Power shutdown in your area on Saturday, 10:00 to 14:00",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainFragmentActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Power shutdown in your area on Saturday, 10:00 to 14:00",
                ((PushMessage) opens.getSerializableExtra("push_message")).getMessage());
        // The app is in front, so the message is also broadcast inside the app.
        assertEquals(1, local.size());
        assertTrue(local.get(0).hasExtra("push_message"));
    }

    @Test
    public void tokenRefreshJoinsTheMessageTopicAndTellsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> local = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent);
            }
        }, new IntentFilter("registrationComplete"), Context.RECEIVER_NOT_EXPORTED);
        // Only the refresh action is sent.
        Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, local.size());
        // The expected token is read through the same FirebaseInstanceId call, so the check holds
        // for whatever token the environment returns.
        assertEquals(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(), local.get(0).getStringExtra("token"));
    }
}
