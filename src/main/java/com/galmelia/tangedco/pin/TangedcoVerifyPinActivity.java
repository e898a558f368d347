/*
 * Locks the app behind the saved pin. As the user types into the PinView, a text watcher records
 * the length in a static field and, on the fourth character, compares the text with the pin read
 * from the application in onCreate. A match sends a login request through LoginPresenter, and the
 * LoginView callbacks below then continue to the home screen, with the cookie copied into the
 * session id, or show errors and update prompts. Wrong pins count toward a lockout that clears the
 * session and returns to mobile login. The forgot-pin, FAQ, help and close buttons offer other
 * exits.
 */
package com.galmelia.tangedco.pin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.core.Logger;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.ui.BaseActivity;
import com.chaos.view.PinView;
import com.payment.tangedco.views.faq.FaqActivity;
import com.payment.tangedco.views.help.HelpActivity;
import com.galmelia.tangedco.HomeActivity;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.TangedcoApplication;
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  To Verify user pin number
 *
 */
public final class TangedcoVerifyPinActivity extends BaseActivity implements LoginView {
    private String storedPin;
    private LoginPresenter pinPresenter;
    /**
     * Set once a login request has gone out for a matching pin, so later text changes at length
     * four send no second request until resetPinState clears it on pause or service failure.
     */
    private boolean isPinVerified;
    /** Static, so a reopened or rotated lock screen keeps counting toward the lockout. */
    private static int failedAttempts;
    /**
     * Static and written by the text watcher through the companion; verifyEnteredPin reads this
     * value rather than the view's length, and resetPinState sets it back to zero.
     */
    private static int pinLength;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final TangedcoVerifyPinActivity.Companion Companion = new TangedcoVerifyPinActivity.Companion();

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen clears the verified flag and the recorded length, so on return a new
        // login request is not blocked by an earlier match.
        resetPinState();
    }

    @Override
    public void showServiceFailure() {
        super.showServiceFailure();
        // Clearing the flag after a failed request lets a later entry of the pin try again.
        resetPinState();
    }

    @Override
    public void showError(String message) {
        this.showToast(message);
    }

    @Override
    public void showForceUpdate(String message) {
        String title = this.getString(R.string.app_update_alert_title);
        TangedcoVerifyPinActivity activity = this;
        this.showAlert(title, message, (dialogInterface, which) -> openPlayStoreOnDialogOk(activity, dialogInterface, which));
    }

    /**
     * Tries the store app's market URI first; if no activity can handle it, the same package id is
     * opened as a web page on the store site.
     */
    private static void openPlayStoreOnDialogOk(TangedcoVerifyPinActivity activity, DialogInterface dialogInterface, int which) {
        final String packageName = activity.getPackageName();

        try {
            activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))));
        } catch (ActivityNotFoundException exception) {
            activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))));
        }

    }

    @Override
    public void showOptionalUpdate(String message) {
        String title = this.getString(R.string.app_update_alert_title);
        TangedcoVerifyPinActivity activity = this;
        this.showAlert(title, message, (dialogInterface, which) -> goHomeOnDialogOk(activity, dialogInterface, which));
    }

    /**
     * Acknowledging the optional update does the same as proceedToLogin: the cookie is copied into
     * the session id, the home screen opens and this screen finishes.
     */
    private static void goHomeOnDialogOk(TangedcoVerifyPinActivity activity, DialogInterface dialogInterface, int which) {
        activity.getApp().setJsessionId(activity.getApp().getCookie());
        activity.startActivitySlideRight(HomeActivity.Companion.createIntent(activity));
        activity.finish();
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // Only non-null results are cached, so a view that is not found is looked up again on the
        // next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangedgo_verify_pin);
        // Read once here, so verifyEnteredPin compares against the pin that was saved when the
        // screen was created.
        this.storedPin = this.getApp().getPinCode();
        TangedcoApplication application = this.getApp();
        Context applicationContext = this.getApplicationContext();
        this.pinPresenter = new LoginPresenter(application, applicationContext, this);
        ((PinView) this.findCachedView(R.id.pinView)).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TangedcoVerifyPinActivity.Companion.setPinLength(s.length());
                // The length is stored on every change before this check, so verifyEnteredPin sees
                // four when it runs.
                if (s.length() == 4) {
                    TangedcoVerifyPinActivity.onPinEntered(TangedcoVerifyPinActivity.this);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        TangedcoVerifyPinActivity activity = this;
        this.findCachedView(R.id.forgotPin).setOnClickListener(view -> onForgotPinClicked(activity, view));
        this.findCachedView(R.id.faq).setOnClickListener(view -> openFaq(activity, view));
        this.findCachedView(R.id.help).setOnClickListener(view -> openHelp(activity, view));
        this.findCachedView(R.id.close).setOnClickListener(view -> closeOnClick(activity, view));
    }

    private final void verifyEnteredPin() {
        int enteredPinLength = pinLength;
        // Does nothing unless the last recorded length is exactly four.
        if (enteredPinLength == 4) {
            PinView pinView = (PinView) this.findCachedView(R.id.pinView);
            String enteredPin = String.valueOf(pinView.getText());
            Logger.log("Current Pin length : " + enteredPinLength);
            if (!enteredPin.equals(storedPin)) {
                // resetPinState does not clear failedAttempts, so it keeps counting across pauses
                // and new instances. The third wrong pin (count 3) clears the session and returns
                // to mobile login.
                if (++failedAttempts >= 3) {
                    failedAttempts = 0;
                    showToastRes(R.string.app_lock_re_login_message);
                    getApp().clearSession();
                    startActivity((new Intent(this, MobileLoginActivity.class)));
                    finish();
                    return;
                }

                // The count picks the suffix. After the first wrong pin the toast shows the
                // incorrect-pin title, a dash and the first-attempt text, and after the second it
                // shows the second-attempt text. The view is then emptied so the user retypes all
                // four characters.
                String errorMessage = getString(R.string.app_lock_incorrect_pin_title) + " - ";
                int attempts = failedAttempts;
                if (attempts == 1) {
                    errorMessage = errorMessage + getString(R.string.app_lock_incorrect_pin_attempt_first);
                } else if (attempts == 2) {
                    errorMessage = errorMessage + getString(R.string.app_lock_incorrect_pin_attempt_second);
                }

                this.showToast(errorMessage);
                pinView.setText("");
                this.resetPinState();
            } else if (!isPinVerified) {
                // A correct pin zeroes the count, so earlier misses do not carry over into a later
                // lock.
                failedAttempts = 0;
                this.pinPresenter.sendLoginRequest();
                isPinVerified = true;
            }
        }

    }

    public static void onPinEntered(TangedcoVerifyPinActivity activity) {
        activity.verifyEnteredPin();
    }

    public static void storePinLength(int length) {
        pinLength = length;
    }

    private static void onForgotPinClicked(TangedcoVerifyPinActivity activity, View view) {
        activity.hideKeyboard();
        String title = activity.getString(R.string.forgot_pin_alert_title);
        String message = activity.getString(R.string.forgot_pin_alert_message);
        activity.showConfirmDialog(title, message,
                (dialogInterface, which) -> resetPinAndLogin(activity, dialogInterface, which),
                (dialogInterface, which) -> dismissDialog(dialogInterface, which));
    }

    private static void resetPinAndLogin(TangedcoVerifyPinActivity activity, DialogInterface dialogInterface, int which) {
        // Forgetting the pin replaces the saved pin and zeroes the wrong-pin count before sending
        // the user to mobile login to start again.
        activity.getApp().setPinCode("");
        failedAttempts = 0;
        activity.finishWithTransition();
        activity.startActivitySlideUp(MobileLoginActivity.Companion.createIntent(activity));
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private static void openFaq(TangedcoVerifyPinActivity activity, View view) {
        activity.hideKeyboard();
        activity.startActivitySlideUp(FaqActivity.Companion.createIntent(activity));
    }

    private static void openHelp(TangedcoVerifyPinActivity activity, View view) {
        activity.hideKeyboard();
        activity.startActivitySlideUp(HelpActivity.Companion.createIntent(activity));
    }

    private static void closeOnClick(TangedcoVerifyPinActivity activity, View view) {
        activity.hideKeyboard();
        // Closes only this screen; no session, pin or counter is cleared.
        activity.finish();
    }

    private final void resetPinState() {
        this.isPinVerified = false;
        pinLength = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.pinPresenter.clear();
    }

    @Override
    public void proceedToLogin() {
        // On this callback the stored cookie becomes the session id before the home screen opens
        // and this one finishes.
        this.getApp().setJsessionId(this.getApp().getCookie());
        Logger.log("Session Id updated");
        this.startActivitySlideRight(HomeActivity.Companion.createIntent(this));
        this.finish();
    }

    /** Kotlin callers reach the companion's factory this way. */
    public static Intent createIntent(Activity fromActivity) {
        return Companion.createIntent(fromActivity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Activity fromActivity) {
            return new Intent(fromActivity, TangedcoVerifyPinActivity.class);
        }

        /**
         * Writes the outer class's static pin length through storePinLength; the text watcher
         * calls this on every change.
         */
        public final void setPinLength(int pinLength) {
            TangedcoVerifyPinActivity.storePinLength(pinLength);
        }
    }
}
