/*
 * A started service whose only work, done once when it is created, is to schedule the broadcast
 * that triggers the reminder notification. It refuses binding, and START_NOT_STICKY means the
 * system does not recreate it after killing it.
 */
package com.payment.tangedco.views.boot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Calendar;

public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleAlarm(true, true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    /**
     * With isDaily set, the alarm repeats each day at 05:48 local time. If that time has already
     * passed today, the first run moves to tomorrow; at 07:00, for example, the first alarm is
     * 05:48 the next day. Seconds and milliseconds keep their current values, so the alarm falls
     * within that minute.
     */
    private void scheduleAlarm(boolean isDebug, boolean isDaily) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar notificationTime = Calendar.getInstance();
        notificationTime.set(Calendar.HOUR_OF_DAY, 5);
        notificationTime.set(Calendar.MINUTE, 48);
        if (notificationTime.getTimeInMillis() <= System.currentTimeMillis()) {
            notificationTime.add(Calendar.DAY_OF_YEAR, 1);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmNotificationReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (!isDaily) {
            final long THREE_SECS = 3000;
            long in3sec = SystemClock.elapsedRealtime() + THREE_SECS;
            alarmManager.set(AlarmManager.RTC_WAKEUP, in3sec, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, notificationTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
