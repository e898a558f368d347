/*
 * Tests the PIN screens and the drawer home, each against an account that setUp makes active with
 * service number 012340001001 and logs in, so the server session cookie is already kept. The
 * screens are driven by clicks, and the main looper is idled or awaited before results are
 * checked. Each test then checks the app's stored fields, the toasts and dialogs shown, the next
 * activity started, or what the billing server answers afterwards.
 */
package com.payment.tangedco.views;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.changepassword.ChangePasswordFragment;
import app.core.SecureStrings;
import app.home.HomeFragment;
import app.profile2.GuidelinesFragment;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.TangedcoApplication;
import com.google.android.material.navigation.NavigationView;
import com.payment.tangedco.views.dashboard.AcknowledgeActivity;
import com.payment.tangedco.views.login.LoginActivity;
import com.payment.tangedco.views.profile.ProfileOverviewActivity;
import com.payment.tangedco.views.profile.ProfileUpdateActivity;
import com.payment.tangedco.views.signup.pin.SetPinActivity;
import com.payment.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P's PIN screens, its drawer home (profile, change password, guidelines, logout, delete account). */
@RunWith(RobolectricTestRunner.class)
public class DrawerHomeJobsTest {
    /**
     * Counts the accounts made so far, so each setUp builds a mobile number that differs from the
     * one before.
     */
    private static int accounts;
    private TangedcoApplication app;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        app = Screens.device();
        // Zero-pads the count to five digits after the "97200" prefix; the first account gets
        // "9720000001".
        mobile = String.format("97200%05d", ++accounts);
        // Registers, confirms with the OTP and links the service number, so the drawer screens
        // have an active account with one service number.
        Accounts.active(mobile, "012340001001");
        // Logs in on the server so the session cookie is kept; the logout test checks that cookie.
        Accounts.loggedIn(mobile);
        // The screens read the mobile and service number from the application object, not from the
        // server, so both must be set before any screen opens.
        app.setMobileNo(mobile);
        app.setServiceNo("012340001001");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the drawer row of the menu item. */
    private static void tap(Activity home, int itemId) {
        // Looks up the row by the menu item's title, because the drawer rows are found by their
        // visible text and not by item id.
        NavigationView nav = home.findViewById(R.id.navigationView);
        CharSequence title = nav.getMenu().findItem(itemId).getTitle();
        View row = find(nav, title);
        // If no row shows the title, find returns null and this click throws, which fails the
        // test.
        row.performClick();
        // Runs the work the click posted, such as a fragment change or a new dialog, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and returns the first TextView whose text equals the given
     * text, or null. Both sides are turned into strings first, so styled text matches plain text.
     */
    private static View find(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first, so a dialog that the last tap only posted is showing before its positive button
     * is pressed.
     */
    private static void yes() {
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private MainFragmentActivity home() {
        return open(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class));
    }

    @Test
    public void setPinOpensTheDrawerHome() {
        // Opens the PIN setup on its own, so its check of two different PINs can be tested before
        // a matching pair is saved.
        SetPinActivity setPin = open(SetPinActivity.class, new Intent(app, SetPinActivity.class));
        type(setPin, R.id.pin_input, "2468");
        // "2460" does not match "2468", so submitting must only show the mismatch toast.
        type(setPin, R.id.confirm_pin_input, "2460");
        setPin.findViewById(R.id.submit_button).performClick();
        assertEquals(app.getString(R.string.pin_mismatch), ShadowToast.getTextOfLatestToast());
        type(setPin, R.id.confirm_pin_input, "2468");
        setPin.findViewById(R.id.submit_button).performClick();
        // Once both fields match, the PIN is stored in the application object.
        assertEquals("2468", app.getPinCode());
        // Opens the screen the PIN setup started; it must be the drawer home showing the home
        // fragment.
        MainFragmentActivity home = (MainFragmentActivity) Screens.open(MainFragmentActivity.class, next(setPin));
        assertTrue(home.getCurrentFragment() instanceof HomeFragment);
        // The drawer header shows the service number set in setUp.
        assertEquals("012340001001", ((TextView) home.findViewById(R.id.navHeaderServiceNo)).getText().toString());
    }

    private void press(VerifyPinActivity verify, String pin) {
        // Key ids indexed by digit, so each PIN character c selects keys[c - '0']; for '7' that is
        // index 7, the key for 7. A non-digit would index out of range.
        int[] keys = {R.id.pin_pad_0, R.id.pin_pad_1, R.id.pin_pad_2, R.id.pin_pad_3, R.id.pin_pad_4,
                R.id.pin_pad_5, R.id.pin_pad_6, R.id.pin_pad_7, R.id.pin_pad_8, R.id.pin_pad_9};
        for (char c : pin.toCharArray()) verify.findViewById(keys[c - '0']).performClick();
    }

    @Test
    public void verifyPinLogsInAgainWithTheRightPinAndSendsToLoginAfterThreeWrongOnes() {
        app.setPinCode("1357");
        // The stored password is the mobile number, which the login after a correct PIN sends to
        // the server.
        app.setPassword(mobile);
        VerifyPinActivity verify = open(VerifyPinActivity.class, new Intent(app, VerifyPinActivity.class));
        // Clears the service number so the wait below passes only when the login after the PIN has
        // filled it in again from the server's answer.
        app.setServiceNo("");
        press(verify, "1357");
        await(() -> "012340001001".equals(app.getServiceNo()));

        VerifyPinActivity again = open(VerifyPinActivity.class, new Intent(app, VerifyPinActivity.class));
        // First wrong PIN: a toast that starts with the wrong-PIN text.
        press(again, "1111");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.wrong_pin)));
        press(again, "1112");
        // After two wrong PINs the screen stays open.
        assertNull(shadowOf(again).getNextStartedActivity());
        // The third wrong PIN sends the user to login and clears the stored PIN.
        press(again, "1113");
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals("", app.getPinCode());
    }

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        MainFragmentActivity home = home();
        tap(home, R.id.navProfile);
        ProfileOverviewActivity overview = (ProfileOverviewActivity) Screens.open(next(home));
        LinearLayout rows = overview.findViewById(R.id.profile_details_layout);
        // The rows fill in only after the server answers, so the test waits for the first row.
        await(() -> rows.getChildCount() > 0);
        assertTrue(find(rows, mobile) != null);
        // The overview must also show a row reading "Nil".
        assertTrue(find(rows, "Nil") != null);

        overview.findViewById(R.id.edit_profile_button).performClick();
        ProfileUpdateActivity update = (ProfileUpdateActivity) Screens.open(next(overview));
        // The edit form is filled from the server; a shown mobile number means it has loaded.
        await(() -> mobile.equals(((EditText) update.findViewById(R.id.mobile_input)).getText().toString()));
        type(update, R.id.first_name_input, "Anitha");
        type(update, R.id.last_name_input, "Raj");
        type(update, R.id.dob_input, "12/05/1990");
        type(update, R.id.email_input, "anitha@mail.example");
        type(update, R.id.address_input, "7, Beach Road");
        type(update, R.id.state_input, "Tamil Nadu");
        type(update, R.id.country_input, "India");
        // A four-digit PIN code must be refused with a toast before anything is sent; the
        // six-digit one below is accepted.
        type(update, R.id.pin_code_input, "6000");
        update.findViewById(R.id.submit_button).performClick();
        assertEquals(app.getString(R.string.error_pin_code_invalid), ShadowToast.getTextOfLatestToast());
        type(update, R.id.pin_code_input, "600041");
        update.findViewById(R.id.submit_button).performClick();
        // The form closes when the server accepts the update; the first name is then stored in the
        // application.
        await(update::isFinishing);
        assertEquals("Anitha", app.getFirstName());

        // Opens a new overview so the rows are fetched again, which shows the server kept the new
        // name and email.
        ProfileOverviewActivity shown = open(ProfileOverviewActivity.class, new Intent(app, ProfileOverviewActivity.class));
        LinearLayout rows2 = shown.findViewById(R.id.profile_details_layout);
        await(() -> find(rows2, "Anitha") != null);
        assertTrue(find(rows2, "anitha@mail.example") != null);
    }

    @Test
    public void changePasswordFromTheDrawer() {
        app.setUserName(mobile);
        // The old password typed in the form is checked against this stored value.
        app.setPassword("first1");
        MainFragmentActivity home = home();
        tap(home, R.id.navChangePassword);
        assertTrue(home.getCurrentFragment() instanceof ChangePasswordFragment);
        // "wrong1" differs from the stored "first1", so the form must only show the mismatch
        // toast, with no request sent.
        type(home, R.id.old_password, "wrong1");
        type(home, R.id.new_password, "second2");
        type(home, R.id.confirm_password, "second2");
        home.findViewById(R.id.submit).performClick();
        assertEquals(app.getString(R.string.old_password_mismatch), ShadowToast.getTextOfLatestToast());
        type(home, R.id.old_password, "first1");
        home.findViewById(R.id.submit).performClick();
        // Waits for the server to accept the change, after which the new password is stored and a
        // dialog is shown.
        await(() -> "second2".equals(app.getPassword()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guidelinesPageFromTheDrawer() {
        MainFragmentActivity home = home();
        tap(home, R.id.navGuidelines);
        assertTrue(home.getCurrentFragment() instanceof GuidelinesFragment);
        // The guidelines fragment shows its text and hides the FAQ part.
        assertEquals(View.VISIBLE, home.findViewById(R.id.guidelines_text).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.faq_container).getVisibility());
    }

    @Test
    public void logoutEndsTheServerSessionAndAsksForThePin() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Copies the session cookies before logout clears them, so they can be put back below.
        Set<String> cookies = new HashSet<>(prefs.getStringSet("PREF_COOKIES", new HashSet<>()));
        // The account must have a session cookie before logout; the message shows the cookies if
        // it does not.
        assertTrue(cookies.toString(), cookies.stream().anyMatch(c -> c.startsWith("JSESSIONID=")));
        MainFragmentActivity home = home();
        tap(home, R.id.navLogout);
        // Confirms the logout dialog; the home then starts the PIN check.
        yes();
        assertEquals(VerifyPinActivity.class.getName(), next(home).getComponent().getClassName());
        // The app dropped its cookie; the server no longer knows the session either.
        assertTrue(prefs.getStringSet("PREF_COOKIES", new HashSet<>()).isEmpty());
        // Puts the old cookie back so the next request carries the old session id. The server's
        // answer then shows it ended the session too, not just the app.
        prefs.edit().putStringSet("PREF_COOKIES", cookies).commit();
        assertEquals("No active session", Accounts.answer(Accounts.service().logoutmb()));
    }

    @Test
    public void deleteAccountReleasesTheServiceNumber() throws Exception {
        MainFragmentActivity home = home();
        tap(home, R.id.navDeleteAccount);
        // Delete account opens the acknowledgement screen; its button finishes the deletion and
        // sends the user to login.
        Activity acknowledge = Screens.open(next(home));
        assertEquals(AcknowledgeActivity.class, acknowledge.getClass());
        acknowledge.findViewById(R.id.resendItem).performClick();
        assertEquals(LoginActivity.class.getName(), next(acknowledge).getComponent().getClassName());
        // Removing the same service number again must be refused, which shows the deletion
        // released it on the server.
        assertEquals("Service number is not in your list",
                Accounts.answer(Accounts.service().delapp(SecureStrings.encryptAll(mobile, "012340001001"))));
    }
}
