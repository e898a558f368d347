/*
 * Logs screen-on and screen-off events and shows a toast for every broadcast it receives. When the
 * boot has completed, it also starts the service that schedules the daily reminder alarm.
 */
package com.payment.tangedco.views.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.core.Logger;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(intentAction)) {
            Logger.log("Screen is turn off.");
        } else if (Intent.ACTION_SCREEN_ON.equals(intentAction)) {
            Logger.log("Screen is turn on.");
        }
        Logger.log("Boot Start !!!!");
        String msg = "Boot Start !!!!";
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // Only the boot-completed action starts the service; other actions end after the toast.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Logger.log("Boot Completed !!!!");
            Intent myIntent = new Intent(context, MyService.class);
            context.startService(myIntent);
            Toast.makeText(context, "Booting Completed", Toast.LENGTH_LONG).show();
        }
    }
}
