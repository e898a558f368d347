/*
 * Posts a notification when the alarm set by MyService fires. A builder is configured with fixed
 * text, the app logo and a pending intent that opens MainFragmentActivity. The resulting
 * notification is handed to NotificationManager under id 1.
 */
package com.galmelia.tangedco.views.boot;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.MainFragmentActivity;

public class AlarmNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent notificationIntent = new Intent(context, MainFragmentActivity.class);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.e(true);
        builder.k(-1);
        builder.s(System.currentTimeMillis());
        builder.o(R.drawable.tangedco_logo);
        builder.j("");
        builder.h(contentIntent);
        builder.i("Check out your horoscope");
        builder.k(5);
        builder.g("Info");
        Notification hotelNotification;

        hotelNotification = builder.a();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each firing replaces the earlier notification instead of adding
        // another.
        notificationManager.notify(1, hotelNotification);


    }
}
