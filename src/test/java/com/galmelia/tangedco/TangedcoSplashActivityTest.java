/*
 * Covers where the splash activity sends the user. Each case sets the device ID and stored flags
 * on the application and builds the splash. It then runs one second of looper time so the delayed
 * launch fires, and reads the activity that was started. Other cases page through onboarding,
 * check that Back during the delay starts nothing, and check that an empty device ID shows an
 * error dialog.
 */
package com.galmelia.tangedco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import com.galmelia.tangedco.pin.TangedcoVerifyPinActivity;
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;
import com.galmelia.tangedco.views.mobileLogin.onBoard.OnboardingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start job: the device-ID gate, the screen the splash picks after its delay, onboarding. */
@RunWith(RobolectricTestRunner.class)
public class TangedcoSplashActivityTest {

    private TangedcoApplication app() {
        return (TangedcoApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the class name of the activity the splash started within one second of looper time,
     * or null if it started none. The device ID is written before the splash is built.
     */
    private String nextScreen(String deviceId) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        TangedcoSplashActivity splash = Robolectric.buildActivity(TangedcoSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboarding() {
        // With no onboarding flag stored, the first screen is onboarding.
        assertEquals(OnboardingActivity.class.getName(), nextScreen("a1b2c3"));
    }

    @Test
    public void onboardingPagesThroughThenOpensMobileLogin() {
        // Two taps on Next. The first moves the pager to its second page; the second, made on that
        // page, opens mobile login and finishes onboarding.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.btnNext).performClick();
        assertEquals(1, ((ViewPager) onboarding.findViewById(R.id.viewPager)).getCurrentItem());
        onboarding.findViewById(R.id.btnNext).performClick();
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        // onboarded is kept once home opens after the login, not here
        assertFalse(app().getOnboardFlag());
    }

    @Test
    public void onboardedWithoutPinOpensMobileLogin() {
        // Onboarded but with no PIN stored, the splash goes to mobile login.
        app().setOnboardFlag(true);
        assertEquals(MobileLoginActivity.class.getName(), nextScreen("a1b2c3"));
    }

    @Test
    public void storedPinOpensPinVerification() {
        app().setOnboardFlag(true);
        // With a PIN also stored, the splash goes to PIN verification instead.
        app().setPinCode("1234");
        assertEquals(TangedcoVerifyPinActivity.class.getName(), nextScreen("a1b2c3"));
    }

    @Test
    public void backWithinTheDelayOpensNothing() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Back is pressed and the activity torn down before the delay elapses. When the looper
        // then advances a full second, no activity is started.
        ActivityController<TangedcoSplashActivity> controller = Robolectric.buildActivity(TangedcoSplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void missingDeviceIdShowsTheErrorAndGoesNowhere() {
        // With the empty ID nextScreen returns null. The latest dialog must be showing, titled
        // with the authenticate error string.
        assertNull(nextScreen(""));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(app().getString(R.string.authenticate_error), shadowOf(alert).getTitle().toString());
    }
}
