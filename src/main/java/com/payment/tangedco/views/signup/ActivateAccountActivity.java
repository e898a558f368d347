/*
 * Drives the account activation screen: onCreate reads the username and mobile number extras,
 * builds a BillPayPresenter with this activity as its view, and wires two clicks. Submit sends the
 * username and the text typed in the input to checkStatus. Resend sends the username and mobile
 * number to fetchBill. The overridden view methods report each outcome with a toast and, in most
 * cases, a screen event; a successful status check moves on to the login screen. The presenter is
 * created in onCreate and released in onDestroy, so both click handlers and onDestroy rely on
 * onCreate having finished.
 */
package com.payment.tangedco.views.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payment.tangedco.views.login.LoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.billpay.BillPayPresenter;
import app.billpay.ConsumerView;
import app.core.MainApplication;
import app.core.ScreenRoute;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
/**
 * Implements ConsumerView; onCreate hands this instance to the presenter as its view.
 */
public final class ActivateAccountActivity extends BaseActivity implements ConsumerView {

    /**
     * Shared factory that other screens, such as SignUpActivity, use to build the launch intent
     * for this screen.
     */
    public static final IntentFactory Companion = new IntentFactory(null);

    public static final class IntentFactory {
        private IntentFactory() {}

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the two values under the keys that onCreate reads back, so the key strings must
         * stay identical in both places.
         */
        public final Intent createIntent(Activity activity, String username, String mobileNo) {
            Intent intent = new Intent(activity, ActivateAccountActivity.class);
            intent.putExtra("_username", username);
            intent.putExtra("_mobile_no", mobileNo);
            return intent;
        }
    }

    private String username;
    private String mobileNo;

    private LinearLayout container;
    private EditText otpInput;
    private TextView resendView;
    private Button submitButton;

    private BillPayPresenter presenter;

    // View cache kept for Kotlin synthetic view lookups; not read in this class.
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_account);

        // Without a launching intent both fields stay null, and the click handlers still pass them
        // on to the presenter.
        if (getIntent() != null) {
            this.username = getIntent().getStringExtra("_username");
            this.mobileNo = getIntent().getStringExtra("_mobile_no");
        }
        MainApplication mainApplication = this.mainApplication;
        // Intrinsics.checkNotNull throws a NullPointerException if BaseActivity has not set
        // mainApplication by this point.
        Intrinsics.checkNotNull(mainApplication);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.presenter = new BillPayPresenter(mainApplication, applicationContext, this);
        this.container = (LinearLayout) findViewById(R.id.activate_container);
        this.otpInput = (EditText) findViewById(R.id.input_otp);
        this.resendView = (TextView) findViewById(R.id.resend_otp);
        this.submitButton = (Button) findViewById(R.id.activate_button);
        Button button = this.submitButton;
        Intrinsics.checkNotNull(button);
        // Listeners are attached only after the presenter is assigned, so a click always finds the
        // presenter set.
        button.setOnClickListener(v -> onSubmitClick(v));
        TextView textView = this.resendView;
        Intrinsics.checkNotNull(textView);
        textView.setOnClickListener(v -> onResendClick(v));
    }

    private final void onSubmitClick(View view) {
        hideKeyboard();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        EditText editText = this.otpInput;
        Intrinsics.checkNotNull(editText);
        // The input text is passed as typed, with no trimming, so an empty field still reaches
        // checkStatus.
        billPayPresenter.checkStatus(this.username, editText.getText().toString());
    }

    private final void onResendClick(View view) {
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        billPayPresenter.fetchBill(this.username, this.mobileNo);
        // This event is logged right after the request call, whatever its outcome; the outcome
        // methods below log their own events.
        logScreenEvent(ScreenRoute.RESEND_OTP);
    }

    @Override
    public void showFetchError() {
        showToast(R.string.error_generic);
        logScreenEvent(ScreenRoute.RESEND_OTP_FAILURE);
    }

    @Override
    public void showStatusError() {
        showToast(R.string.error_generic);
        logScreenEvent(ScreenRoute.ACTIVATE_ACCOUNT_FAILURE);
    }

    @Override
    public void showStatusSuccess() {
        logScreenEvent(ScreenRoute.ACTIVATE_ACCOUNT_SUCCESS);
        // startActivityBackward opens login and finish removes this screen, so Back from login
        // does not return here.
        startActivityBackward(LoginActivity.launcher.createIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        // checkNotNull throws if onCreate ended before it assigned the presenter.
        billPayPresenter.release();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.ACTIVATE_ACCOUNT;
    }

    @Override
    public void showEmptyId() {
        // The empty-input callbacks only show a toast and log no screen event.
        showToast(R.string.empty_id);
    }

    @Override
    public void showEmptyMobile() {
        showToast(R.string.empty_mobile);
    }

    @Override
    public void showFetchSuccess(String message) {
        // Shows the given message text instead of a fixed string resource.
        showToastMessage(message);
        logScreenEvent(ScreenRoute.RESEND_OTP_SUCCESS);
    }
}
