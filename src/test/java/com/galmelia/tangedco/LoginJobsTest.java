package com.galmelia.tangedco;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.lastOtp;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backends;

import com.galmelia.tangedco.pin.TangedcoSetPinActivity;
import com.galmelia.tangedco.pin.TangedcoVerifyPinActivity;
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;
import com.galmelia.tangedco.views.mobileLogin.MobileOtpActivty;
import com.payment.tangedco.views.faq.FaqActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mobile login, OTP, set PIN, unlock with PIN, forgot PIN and home. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The same number is typed into the login screen and used by lastOtp to find the SMS line
     * addressed to it in the backend outbox.
     */
    private static final String MOBILE = "9876543210";
    private TangedcoApplication app;

    @Before
    public void setUp() throws Exception {
        app = Screens.device();
        // Baseline versions for the update check. The update tests raise these before unlocking to
        // provoke a dialog.
        Backends.billing.latestVersion = 52;
        Backends.billing.minVersion = 50;
    }

    /**
     * Only sets the text and clicks nothing. In enterPin the tests expect the PIN screen to react
     * to the typed text alone.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers the number from the login screen and returns the OTP screen it opens. */
    private Activity registerFromLoginScreen() throws Exception {
        MobileLoginActivity login = open(MobileLoginActivity.class, new Intent());
        type(login, R.id.input_mobile, MOBILE);
        login.findViewById(R.id.btn_submit).performClick();
        // next waits up to 15 seconds for the login screen to start an activity, and open builds
        // the class named in that intent.
        return open(next(login));
    }

    private void signUpWithPin(String pin) throws Exception {
        Activity otp = registerFromLoginScreen();
        // lastOtp scans the outbox from the newest entry, so this is the code sent for this
        // registration.
        type(otp, R.id.pin_view, lastOtp(MOBILE));
        otp.findViewById(R.id.btn_verify).performClick();
        Activity setPin = open(next(otp));
        type(setPin, R.id.input_enter_pin, pin);
        type(setPin, R.id.input_confirm_pin, pin);
        setPin.findViewById(R.id.button_set_pin).performClick();
        // Waits for the set-PIN screen to start home, so the PIN is stored before the caller
        // continues. Home itself is never opened.
        next(setPin);
    }

    private Activity enterPin(Activity verify, String pin) {
        type(verify, R.id.pinView, pin);
        return verify;
    }

    @Test
    public void newUserRegistersConfirmsOtpAndSetsPin() throws Exception {
        Activity otp = registerFromLoginScreen();
        assertEquals(MobileOtpActivty.class, otp.getClass());
        type(otp, R.id.pin_view, lastOtp(MOBILE));
        otp.findViewById(R.id.btn_verify).performClick();
        Activity setPin = open(next(otp));
        assertEquals(TangedcoSetPinActivity.class, setPin.getClass());
        assertEquals(MOBILE, app.getMobileNo());

        type(setPin, R.id.input_enter_pin, "1234");
        type(setPin, R.id.input_confirm_pin, "1234");
        setPin.findViewById(R.id.button_set_pin).performClick();
        assertEquals(HomeActivity.class.getName(), next(setPin).getComponent().getClassName());
        assertEquals("1234", app.getPinCode());
    }

    @Test
    public void wrongOtpIsRefusedAndResendSendsANewOne() throws Exception {
        Activity otp = registerFromLoginScreen();
        String first = lastOtp(MOBILE);
        // Picks a code that cannot match the one sent. If it was "000000", "111111" is typed;
        // otherwise "000000".
        type(otp, R.id.pin_view, first.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btn_verify).performClick();
        // The verify request answers on another thread, so the test polls the main looper until
        // the failure toast appears.
        await(() -> app.getString(R.string.generic_service_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        // The outbox count from before the resend. Growth past it shows that a new SMS went out,
        // which lastOtp then returns.
        int sent = Backends.billing.outbox.size();
        otp.findViewById(R.id.tv_resend).performClick();
        await(() -> Backends.billing.outbox.size() > sent);
        type(otp, R.id.pin_view, lastOtp(MOBILE));
        otp.findViewById(R.id.btn_verify).performClick();
        assertEquals(TangedcoSetPinActivity.class.getName(), next(otp).getComponent().getClassName());
    }

    @Test
    public void confirmationThatDiffersStoresNoPin() throws Exception {
        // Opened directly, with no signup, so any stored PIN can only come from this screen.
        TangedcoSetPinActivity setPin = open(TangedcoSetPinActivity.class, new Intent());
        type(setPin, R.id.input_enter_pin, "1234");
        type(setPin, R.id.input_confirm_pin, "1235");
        setPin.findViewById(R.id.button_set_pin).performClick();
        assertEquals(app.getString(R.string.app_lock_confirm_pin_not_matches), ShadowToast.getTextOfLatestToast());
        // An empty string is what the application reports when no PIN has been stored.
        assertEquals("", app.getPinCode());
    }

    @Test
    public void rightPinUnlocksToHome() throws Exception {
        signUpWithPin("4321");
        Activity verify = enterPin(open(TangedcoVerifyPinActivity.class, new Intent()), "4321");
        open(next(verify));
        assertTrue(app.getOnboardFlag());
    }

    @Test
    public void threeWrongPinsLockOutToMobileLogin() throws Exception {
        signUpWithPin("4321");
        Activity verify = open(TangedcoVerifyPinActivity.class, new Intent());
        enterPin(verify, "1111");
        enterPin(verify, "2222");
        // Two wrong PINs open nothing. The third below sends the user to mobile login and clears
        // both the PIN and the number.
        assertNull(shadowOf(verify).getNextStartedActivity());
        enterPin(verify, "3333");
        assertEquals(MobileLoginActivity.class.getName(), next(verify).getComponent().getClassName());
        assertEquals("", app.getPinCode());
        assertEquals("", app.getMobileNo());
    }

    @Test
    public void wrongPinsCountOnInANewLockScreen() throws Exception {
        signUpWithPin("4321");
        Activity verify = open(TangedcoVerifyPinActivity.class, new Intent());
        enterPin(verify, "1111");
        enterPin(verify, "2222");
        // Closing and reopening shows that the wrong-PIN count outlives one screen instance: a
        // single wrong PIN on the new screen is the third and locks out.
        verify.findViewById(R.id.close).performClick();
        Activity again = open(TangedcoVerifyPinActivity.class, new Intent());
        enterPin(again, "3333");
        assertEquals(MobileLoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateSendsToTheStore() throws Exception {
        signUpWithPin("4321");
        // Both values are above the app's version here, which the test expects to force a store
        // update.
        Backends.billing.latestVersion = 60;
        Backends.billing.minVersion = 55;
        Activity verify = enterPin(open(TangedcoVerifyPinActivity.class, new Intent()), "4321");
        // ProgressDialog is itself an AlertDialog, so the loading spinner is excluded and the wait
        // stops only at the update prompt.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = next(verify);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a view intent whose data carries the app's package name. The data is
        // also the failure message.
        assertTrue(store.getData().toString(), store.getData().toString().contains(app.getPackageName()));
    }

    @Test
    public void optionalUpdateGoesHomeWithTheNewSession() throws Exception {
        signUpWithPin("4321");
        // Only the latest version rises and the minimum stays at 50, so the prompt is optional and
        // its positive button continues home.
        Backends.billing.latestVersion = 60;
        Activity verify = enterPin(open(TangedcoVerifyPinActivity.class, new Intent()), "4321");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), next(verify).getComponent().getClassName());
        // The session from the unlock request must also be stored as the app's cookie.
        assertEquals(app.getCookie(), app.getJsessionId());
    }

    @Test
    public void forgotPinClearsItAndLinksOpenFaq() throws Exception {
        signUpWithPin("4321");
        Activity verify = open(TangedcoVerifyPinActivity.class, new Intent());
        verify.findViewById(R.id.faq).performClick();
        assertEquals(FaqActivity.class.getName(), next(verify).getComponent().getClassName());
        // Forgot PIN asks first. Confirming with the positive button clears the PIN and returns to
        // mobile login.
        verify.findViewById(R.id.forgotPin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MobileLoginActivity.class.getName(), next(verify).getComponent().getClassName());
        assertEquals("", app.getPinCode());
    }
}
