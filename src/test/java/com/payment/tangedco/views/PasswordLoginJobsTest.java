/*
 * Tests the screens a user sees before logging in, against the billing server: password login,
 * forgot password, finding a consumer, sign-up and activation by OTP, claiming a number registered
 * by someone else, and the static pages. setUp grants the permissions the screens ask for and
 * makes a new mobile number. Tests that need an account set it up through Accounts first. Most
 * server steps are waited for, either until the application's fields change or until a toast or an
 * entry in the billing server's outbox appears.
 */
package com.payment.tangedco.views;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.lastOtp;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backends;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.TangedcoApplication;
import com.payment.tangedco.views.base.StaticPageActivity;
import com.payment.tangedco.views.login.LoginActivity;
import com.payment.tangedco.views.signup.ActivateAccountActivity;
import com.payment.tangedco.views.signup.FindConsumerActivity;
import com.payment.tangedco.views.signup.RegisterComplaintActivity;
import com.payment.tangedco.views.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password login, forgot password, find consumer, sign-up with account activation, "already registered". */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginJobsTest {
    private static int accounts;
    private TangedcoApplication app;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        app = Screens.device();
        // Zero-pads the count to five digits after "97100"; the first test gets "9710000001".
        mobile = String.format("97100%05d", ++accounts);
        // Granted up front, so the screens go straight on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void loginWithMobileNumberStoresWhatTheServerAnswers() {
        // The account is active with one service number; a login must store it.
        Accounts.active(mobile, "045670002001");
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.loginIdField, mobile);
        type(login, R.id.passwordField, "secret1");
        login.findViewById(R.id.loginButton).performClick();
        // Login is done once the server's service number is stored; the device id, user name and
        // password are stored along with it.
        await(() -> "045670002001".equals(app.getServiceNo()));
        assertEquals("a1b2c3d4e5f60708", app.getImeiNo());
        assertEquals(mobile, app.getUserName());
        assertEquals("secret1", app.getPassword());
    }

    @Test
    public void unknownNumberIsRefused() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.loginIdField, mobile);
        // The number was never registered, so login must be refused with the invalid-credentials
        // toast and the service number left unset.
        login.findViewById(R.id.loginButton).performClick();
        await(() -> app.getString(R.string.invalidCredentials).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", app.getServiceNo());
    }

    @Test
    public void forgotPasswordSendsANewOneToTheRegisteredNumber() {
        Accounts.active(mobile);
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.forgotPasswordLink).performClick();
        // Runs the posted work so the forgot-password dialog is showing before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_dialog_planned_voucher_username)).setText(mobile);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The billing server records each SMS it sends in its outbox; the new password reaches the
        // registered number as one of them.
        await(() -> Backends.billing.outbox.stream().anyMatch(s -> s.startsWith("SMS to " + mobile + ": Your new password is")));
    }

    @Test
    public void findConsumerThenSignUpAndActivateWithTheOtp() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The link with this id opens the consumer search.
        login.findViewById(R.id.faqLink).performClick();
        Activity find = open(next(login));
        assertEquals(FindConsumerActivity.class, find.getClass());
        type(find, R.id.input_consumer_no, "078900003001");
        find.findViewById(R.id.search_button).performClick();
        // The details box appears only after the server finds the consumer.
        await(() -> find.findViewById(R.id.consumer_details_container).getVisibility() == View.VISIBLE);
        assertEquals("K. Ravi", text(find, R.id.consumer_name));
        find.findViewById(R.id.next_button).performClick();

        Activity signUp = open(next(find));
        assertEquals(SignUpActivity.class, signUp.getClass());
        // Sign-up starts with the consumer number carried over as the user name.
        assertEquals("078900003001", text(signUp, R.id.input_username));
        type(signUp, R.id.input_mobile, mobile);
        type(signUp, R.id.input_contact, mobile);
        signUp.findViewById(R.id.sign_up_button).performClick();

        Activity activate = open(next(signUp));
        assertEquals(ActivateAccountActivity.class, activate.getClass());
        // Keeps the first OTP so the wait below can tell when a resent one has arrived.
        String first = lastOtp(mobile);
        activate.findViewById(R.id.resend_otp).performClick();
        // Passes when a new OTP was sent or a toast was shown, because a resend may be refused or
        // give the same code.
        await(() -> !lastOtp(mobile).equals(first) || ShadowToast.getTextOfLatestToast() != null);
        // Types the latest OTP, which must activate the account and return to login.
        type(activate, R.id.input_otp, lastOtp(mobile));
        activate.findViewById(R.id.activate_button).performClick();
        assertEquals(LoginActivity.class.getName(), next(activate).getComponent().getClassName());
        // Logging in must now succeed, which shows the account is active.
        Accounts.loggedIn(mobile);
    }

    @Test
    public void wrongOtpDoesNotActivate() {
        Accounts.signedUp(mobile);
        ActivateAccountActivity activate = open(ActivateAccountActivity.class,
                new Intent(app, ActivateAccountActivity.class).putExtra("_username", mobile).putExtra("_mobile_no", mobile));
        String otp = lastOtp(mobile);
        // Picks "000000" unless that is the real OTP, then "111111", so the code typed never
        // matches.
        type(activate, R.id.input_otp, otp.equals("000000") ? "111111" : "000000");
        activate.findViewById(R.id.activate_button).performClick();
        await(() -> app.getString(R.string.error_generic).equals(ShadowToast.getTextOfLatestToast()));
        // A refused OTP keeps the user on the activation screen.
        assertNull(shadowOf(activate).getNextStartedActivity());
    }

    @Test
    public void alreadyRegisteredNumberIsClaimed() throws Exception {
        // Another user owns 012340001002, so searching for it leads to the claim screen instead of
        // sign-up.
        Accounts.active("9710099999", "012340001002");
        FindConsumerActivity find = open(FindConsumerActivity.class, new Intent(app, FindConsumerActivity.class).putExtra("_new_connection", false));
        type(find, R.id.input_consumer_no, "012340001002");
        find.findViewById(R.id.search_button).performClick();
        await(() -> find.findViewById(R.id.consumer_details_container).getVisibility() == View.VISIBLE);
        find.findViewById(R.id.next_button).performClick();

        Activity claim = open(next(find));
        assertEquals(RegisterComplaintActivity.class, claim.getClass());
        // The owner's number is shown masked, with only its last four digits.
        assertEquals("This consumer number is already registered by ******9999.", text(claim, R.id.already_registered_text));
        type(claim, R.id.input_name, "S. Lakshmi");
        type(claim, R.id.input_mobile, mobile);
        // "lakshmi@mail" has no domain ending, so it must be refused before anything is sent.
        type(claim, R.id.input_contact, "lakshmi@mail");
        claim.findViewById(R.id.register_button).performClick();
        assertEquals(app.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());

        type(claim, R.id.input_contact, "lakshmi@mail.example");
        claim.findViewById(R.id.register_button).performClick();
        await(() -> app.getString(R.string.complaint_registered).equals(ShadowToast.getTextOfLatestToast()));
        // The claim is sent, and the claimant gets an SMS about the service number.
        assertTrue(Backends.billing.outbox.stream().anyMatch(s -> s.startsWith("SMS to " + mobile + ": Your request for service number 012340001002")));
    }

    @Test
    public void staticPagesShowTheAcknowledgementsOrTheFaq() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The link with this id opens the acknowledgements page, which has no FAQ part.
        login.findViewById(R.id.signUpLink).performClick();
        Activity page = open(next(login));
        assertEquals(StaticPageActivity.class, page.getClass());
        assertEquals(app.getString(R.string.txt_acknowledgements_title), text(page, R.id.title));
        assertEquals(View.GONE, page.findViewById(R.id.faqLayout).getVisibility());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());

        // The "_faq_page" extra switches the same activity to the FAQ, with its own title and the
        // FAQ part shown.
        Activity faq = open(StaticPageActivity.class, new Intent(app, StaticPageActivity.class).putExtra("_faq_page", true));
        assertEquals(app.getString(R.string.faq_heading), text(faq, R.id.title));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.faqLayout).getVisibility());
    }
}
