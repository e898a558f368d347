/*
 * Shows the launch screen, checks the permission from PermissionUtil and the device's ANDROID_ID,
 * stores that ID and then, after a one second delay, forwards to login or PIN verification.
 * onCreate either requests the permission or goes straight to validateDeviceId; after a request,
 * onRequestPermissionsResult calls validateDeviceId only when the first result is granted.
 */
package com.galmelia.tangedco.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.PermissionUtil;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.login.LoginActivity;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.Calendar;

public class SplashActivity extends BaseActivity {

    // splash screen Delayed time
    private static int splashDelay = 1000;

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SPLASH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The day of the year, from 1 to 366, is computed only for logging; nothing else reads it.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        System.out.println("Day of Year :" + day);

        Logger.log("Day of Year :" + day);

        if (!PermissionUtil.hasPermission(this)) {
            PermissionUtil.requestPermission(this);
        } else {
            validateDeviceId();
        }
    }

    private void validateDeviceId() {
        // The ANDROID_ID is kept under the name imeiNo and stored with setImeiNo; an empty value
        // instead shows an error dialog whose button ends the activity.
        String imeiNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.log("imeiNo: " + imeiNo);

        try {
            if ((TextUtils.isEmpty(imeiNo))) {
                showAlertDialog(getString(R.string.authenticate_error),
                        getString(R.string.authenticate_message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                logScreen(ScreenType.INVALID_MOBILE);
                return;
            }
        } catch (ArithmeticException e) {
            showAlertDialog(getString(R.string.authenticate_error),
                    getString(R.string.authenticate_message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            logScreen(ScreenType.INVALID_MOBILE);
            return;
        }

        app.setImeiNo(imeiNo);

        // Handler() is bound to the current thread's looper, the main thread in both onCreate and
        // the permission callback, so run executes on the UI thread after splashDelay
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A stored PIN sends the user to VerifyPinActivity; with no PIN stored the user
                // must log in through LoginActivity.
                Intent mainIntent = new Intent(SplashActivity.this,
                        TextUtils.isEmpty(app.getPinCode()) ? LoginActivity.class : VerifyPinActivity.class);
                openIntent(mainIntent);
                // finish removes the splash so that back from the next screen does not return
                // here.
                finish();
            }
        }, splashDelay);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is cancelled,
        // counts as denied: the toast is shown and the splash stays without moving on.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            validateDeviceId();
        } else {
            showToast(R.string.app_permission_message);
        }
    }

}
