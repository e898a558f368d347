/*
 * Follows the daily reminder from start to end. A boot broadcast starts the service, the service
 * schedules a repeating alarm at 05:48 local time, and the alarm's broadcast posts notification 1,
 * which opens the main activity. Each step is checked on the shadows of the system services,
 * because nothing runs on its own in the test.
 */
package com.payment.tangedco.views.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.payment.tangedco.views.MainFragmentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** After boot the service schedules a daily alarm at 05:48; the alarm posts the notification. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    @Test
    public void bootSchedulesTheDailyAlarmWhoseBroadcastPostsTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Sent to this package only, so only the app's own receiver gets it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Delivers the broadcast; the receiver starts the service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());

        // Creates the service and starts it with no flags and start id 1; that is when it
        // schedules the alarm.
        Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger time is read in the default time zone, as the alarm was set.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(48, at.get(Calendar.MINUTE));

        // The pending intent holds the broadcast the alarm would send; sending it here stands for
        // the alarm going off.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        app.sendBroadcast(fired);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Check out your horoscope", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainFragmentActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
