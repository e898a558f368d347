/*
 * Exists only to set a daily alarm that broadcasts to AlarmNotificationReceiver. Creating the
 * service does the scheduling, and start commands add nothing.
 */
package com.galmelia.tangedco.views.boot;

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
        // START_NOT_STICKY keeps the system from recreating the service after it is killed unless
        // new start intents are pending.
        return Service.START_NOT_STICKY;
    }
    private void scheduleAlarm(boolean isInitalAlarm,boolean isRepeating)
    {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Only hour and minute are set, so the trigger is 05:48 today with the current seconds,
        // and it lies in the past when the service starts after that time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 05);
        calendar.set(Calendar.MINUTE, 48);

        Intent intent = new Intent(this, AlarmNotificationReceiver.class);
        // The same request code and intent yield the same PendingIntent, so scheduling again
        // replaces the earlier alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        if (!isRepeating)
        {
            alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3 * 1000, pendingIntent);
        }
        else
        {
            // onCreate passes true for isRepeating, so this branch runs, repeating every
            // INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
