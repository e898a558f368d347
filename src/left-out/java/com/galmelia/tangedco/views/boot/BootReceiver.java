/*
 * Logs screen on/off broadcasts and, when boot completes, starts MyService so the daily alarm is
 * set again. Every broadcast received shows a short "Boot Start" toast.
 */
package com.galmelia.tangedco.views.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.galmelia.tangedco.util.Logger;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Screen events are only logged, and the action variable is overwritten with the log text,
        // so the boot check reads the action from the intent again.
        if(Intent.ACTION_SCREEN_OFF.equals(action)){
             action = "Screen is turn off.";
            Logger.log(action);
        }else if(Intent.ACTION_SCREEN_ON.equals(action)){
             action = "Screen is turn on.";
            Logger.log(action);
        }

        Logger.log("Boot Start !!!!");
        Toast.makeText(context,"Boot Start !!!!",Toast.LENGTH_SHORT).show();
        if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){

            Logger.log("Boot Completed !!!!");
            // Starting the service runs its onCreate, which sets the alarm.
            Intent serviceIntent = new Intent(context,MyService.class);
            context.startService(serviceIntent);
            Toast.makeText(context,"Booting Completed",Toast.LENGTH_LONG).show();
        }
    }
}
