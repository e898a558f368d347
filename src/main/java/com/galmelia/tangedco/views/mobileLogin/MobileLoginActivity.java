/*
 * Screen that takes a mobile number and submits it through a bill-pay presenter. On success it
 * stores the current location and the number, each encrypted, in the application object, then
 * opens the OTP screen with the plain number. The submit button and a full grant of requested
 * permissions both lead to the same submission, and the back icon closes the screen. Views are
 * looked up through a per-activity cache, and both presenters are given this activity as their
 * view.
 */
package com.galmelia.tangedco.views.mobileLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.auth.AuthPresenter;
import app.auth.DetailsView;
import app.billpay.BillPayPresenter;
import app.billpay.RechargeView;
import app.location.AppLog;
import app.core.SecureStrings;
import app.location.LocationService;
import app.model.BaseResponse;
import app.ui.BaseActivity;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.TangedcoApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileLoginActivity extends BaseActivity implements RechargeView, DetailsView {

    /**
     * Single holder of the intent factory, reached from Java through the static createIntent
     * below.
     */
    public static final Companion Companion = new Companion();
    /**
     * Filled lazily by findCachedViewById, so each layout id is searched in the view tree at most
     * once after it is found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private BillPayPresenter signUpPresenter;
    private AuthPresenter loginPresenter;
    private LocationService gpsTracker;

    /**
     * Sends the mobile field's text as both of the first two arguments of recharge, with a fixed
     * third value; the presenter was built with this activity as its RechargeView.
     */
    private final void submitSignUp() {
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        signUpPresenter.recharge(((EditText) findCachedViewById(R.id.input_mobile)).getText().toString(),
                ((EditText) findCachedViewById(R.id.input_mobile)).getText().toString(), "12345");
    }

    private static final void onSignUpClick(MobileLoginActivity mobileLoginActivity, View view) {
        mobileLoginActivity.submitSignUp();
    }

    private static final void onBackClick(MobileLoginActivity mobileLoginActivity, View view) {
        mobileLoginActivity.finish();
    }

    /**
     * Returns the cached view when present; otherwise it searches the layout and caches the result
     * only when found. A missing id therefore returns null and is searched again on the next call.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                view = findViewById;
                map.put(i, findViewById);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void showRechargeSuccess(BaseResponse baseResponse) {
        // Coordinates come from the tracker created in onCreate; each is turned into its decimal
        // text, for example 13.0827 becomes "13.0827", before it is encrypted.
        double latitude = gpsTracker.getLatitude2();
        double longitude = gpsTracker.getLongitude2();
        // Location and mobile number are stored encrypted in the application state
        TangedcoApplication app = getApp();
        String encrypt = SecureStrings.encryptAll(String.valueOf(latitude));
        app.setLatitude(encrypt);
        TangedcoApplication app2 = getApp();
        String encrypt2 = SecureStrings.encryptAll(String.valueOf(longitude));
        app2.setLongitude(encrypt2);
        TangedcoApplication app3 = getApp();
        String encrypt3 = SecureStrings.encryptAll(((EditText) findCachedViewById(R.id.input_mobile)).getText().toString());
        // The encrypted mobile number is the value kept as the application's auth token.
        app3.setAuthToken(encrypt3);
        // The OTP screen receives the number unencrypted, as an intent extra.
        startActivitySlideRight(MobileOtpActivty.Companion.createIntent(this,
                ((EditText) findCachedViewById(R.id.input_mobile)).getText().toString()));
    }

    @Override
    public void showRechargeError() {
        showToastRes(R.string.generic_service_failure);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_login);
        // The tracker and both presenters are created before any click listener is attached, so a
        // click never reaches submitSignUp or showRechargeSuccess with these fields still null.
        gpsTracker = new LocationService(this);
        TangedcoApplication app = getApp();
        Context applicationContext = getApplicationContext();
        signUpPresenter = new BillPayPresenter(app, applicationContext, this);
        TangedcoApplication app2 = getApp();
        Context applicationContext2 = getApplicationContext();
        loginPresenter = new AuthPresenter(app2, applicationContext2, this);
        ((Button) findCachedViewById(R.id.btn_submit)).setOnClickListener(view -> onSignUpClick(this, view));
        ((AppCompatImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int length = grantResults.length;
        // Sign up only when every requested permission was granted
        boolean allGranted = length > 0;
        int index = 0;
        while (index < length) {
            // Any non-zero result (0 is PERMISSION_GRANTED) keeps allGranted false for the rest of
            // the loop. An empty grantResults leaves it false, so sign-up is not submitted.
            if (!allGranted || grantResults[index] != 0) {
                allGranted = false;
            }
            index++;
        }
        if (allGranted) {
            submitSignUp();
        }
    }

    @Override
    public void refreshDetails() {
        // Only writes a debug line; no screen state changes here.
        AppLog.debug("Login Response Error:");
    }

    /** Kotlin callers reach the companion's factory this way. */
    public static Intent createIntent(Activity fromActivity) {
        return Companion.createIntent(fromActivity);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an explicit intent to this screen with no extras.
         */
        public final Intent createIntent(Activity fromActivity) {
            return new Intent(fromActivity, MobileLoginActivity.class);
        }
    }
}
