/*
 * Posts a reminder notification when its broadcast arrives, first creating the notification
 * channel on Android 8.0 and later. Tapping the notification opens the main activity and clears
 * the notification.
 */
package com.payment.tangedco.views.boot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.payment.tangedco.views.MainFragmentActivity;

import com.galmelia.tangedco.R;
public class AlarmNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_reminder");
        Intent main = new Intent(context, MainFragmentActivity.class);
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once, and FLAG_IMMUTABLE stops its
        // Intent from being changed by whoever sends it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, main, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setAutoCancel(true)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("")
                .setContentIntent(contentIntent)
                .setContentText("Check out your horoscope")
                .setDefaults(5)
                .setContentInfo("Info");
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel with an id that already exists does
        // not make a duplicate, so repeating this on each alarm is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("daily_reminder", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes each new reminder replace the previous one rather than stack up.
        notificationManager.notify(1, notification);
    }
}
