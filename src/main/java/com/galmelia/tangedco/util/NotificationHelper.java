/*
 * Posts push messages and plays the notification sound through the system services of the held
 * Context. isAppInBackground is static, so a caller can choose between sound and notification
 * before building a helper. showNotification takes the pending intent's request code and the
 * notification id from the message time stamp, so messages with different stamps get separate
 * entries.
 */
package com.galmelia.tangedco.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.galmelia.tangedco.R;

import java.util.List;

/**
 * Shows push messages: the sound when the app is in front, the notification that opens the app.
 */
public class NotificationHelper {
    /**
     * Channel the notifications go to from Android O on; it is created with this id in each
     * showNotification call.
     */
    private static final String CHANNEL_ID = "push_messages";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** True unless one of this app's processes runs in the foreground. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only processes at foreground importance count, so a visible but not foreground
                // process of this app still reads as background.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void playNotificationSound() {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /** Posts the message; tapping it starts the intent. */
    public void showNotification(String title, String message, long timeStamp, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a notification needs a channel; creating one that already exists with
            // these values leaves it as it was.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The request code is the stamp cast to int, which keeps its low 32 bits: 5000000000 gives
        // 705032704. With FLAG_UPDATE_CURRENT, a later message with the same code replaces the
        // earlier intent's extras.
        PendingIntent pending = PendingIntent.getActivity(context, (int) timeStamp, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setWhen(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build();
        // The id is the stamp modulo Integer.MAX_VALUE, which stays between 0 and 2147483646 for a
        // non-negative stamp: 5000000000 gives 705032706. A message with the same id replaces the
        // earlier notification.
        manager.notify((int) (timeStamp % Integer.MAX_VALUE), notification);
    }
}
