/*
 * Lets a newly registered user activate their account with a one-time code, or ask for the code
 * again. The username and mobile number arrive as intent extras and are kept in fields. They are
 * passed with each request to a SignupPresenter that holds this activity as its view. Outcomes
 * come back through the view callbacks below, which show a message and mostly log an analytics
 * event. A successful activation opens the login screen and closes this one.
 */
package com.galmelia.tangedco.views.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.login.LoginActivity;

public class ActivateAccountActivity extends BaseActivity implements ActivateAccountView {

    @BindView(R.id.input_otp)
    EditText otpEditText;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    private SignupPresenter presenter;

    private String username;

    private String mobileNo;

    /**
     * onCreate reads both values back under the same extra keys, so the keys here and there must
     * match.
     */
    public static Intent createIntent(Activity context, String username, String mobileNo) {

        Intent intent = new Intent(context, ActivateAccountActivity.class);
        intent.putExtra("_username", username);
        intent.putExtra("_mobile_no", mobileNo);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_account);
        ButterKnife.bind(this);
        // Without the extras, both fields stay null and are still passed to the presenter on each
        // click.
        if (getIntent() != null) {
            username = getIntent().getStringExtra("_username");
            mobileNo = getIntent().getStringExtra("_mobile_no");
        }
        // Built after the extras are read. It receives the application context rather than the
        // activity, and this activity as its view.
        presenter = new SignupPresenter(stringRes, getApplicationContext(), this);

    }

    @OnClick(R.id.link_resend_otp)
    public void onResendOTPLinkClicked() {
        hideKeyBoard();
        presenter.resendOtp(username, mobileNo);
        logEvent(ScreenType.RESEND_OTP);
    }

    @OnClick(R.id.button_activate_account)
    public void onActivateButtonClicked() {
        hideKeyBoard();
        // The code is read at click time, so an empty field is sent as an empty string.
        presenter.activateAccount(username, otpEditText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected ScreenType getEventType() {
        return ScreenType.ACTIVATE_ACCOUNT;
    }

    @Override
    public void showUsernameMissing() {
        showMessage(R.string.username_missing);
    }

    @Override
    public void showOtpMissing() {
        showMessage(R.string.otp_no_missing);
    }

    @Override
    public void onAccountActivated() {
        logEvent(ScreenType.ACTIVATE_ACCOUNT_SUCCESS);
        // finish() removes this screen, so Back from the login screen does not return to
        // activation.
        openScreen(LoginActivity.createIntent(this));
        finish();
    }

    @Override
    public void showResendOtpSuccess(String message) {
        showMessageText(message);
        logEvent(ScreenType.RESEND_OTP_SUCCESS);
    }

    @Override
    public void onResendOtpFailed() {
        showMessage(R.string.generic_service_failure);
        logEvent(ScreenType.RESEND_OTP_FAILURE);
    }

    @Override
    public void onActivationFailed() {
        showMessage(R.string.generic_service_failure);
        logEvent(ScreenType.ACTIVATE_ACCOUNT_FAILURE);
    }
}
