/*
 * Tests the splash screen's two outcomes: on a phone whose build tags mark it as rooted it shows a
 * warning and starts nothing, and on other phones it goes on to login. start() prepares the device
 * id and permissions, runs the activity through its lifecycle, and lets a second pass so delayed
 * work runs.
 */
package com.payment.tangedco.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.payment.tangedco.views.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The billing splash: a rooted phone gets the warning and nothing else; a normal one goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Sets a device id and grants permissions so the splash does not stop to ask for them. It then
     * takes the activity through create, start and resume.
     */
    private SplashActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class)).setup().get();
        // Moves the main looper's clock one second so the splash's delayed step runs before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void rootedPhoneGetsTheWarningWhoseOkCloses() {
        // Tags containing "test-keys" make the phone count as rooted.
        ShadowBuild.setTags("release-keys,test-keys");
        SplashActivity splash = start();
        // A rooted phone must not go on to any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK on the warning closes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void normalPhoneOpensLogin() {
        SplashActivity splash = start();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
