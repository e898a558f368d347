/*
 * Collects the account details for a new user and submits them for registration. The consumer
 * service number from the intent prefills the username field. The register button sends the
 * username, both password fields, email and mobile number to a SignupPresenter that holds this
 * activity as its view. Each validation or service outcome comes back as a view callback that logs
 * and shows one message. On success, the activation screen opens with the username and mobile
 * number from the fields, and this screen closes.
 */
package com.galmelia.tangedco.views.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.StaticPageActivity;
import com.galmelia.tangedco.views.faq.FaqActivity;

public class SignUpActivity extends BaseActivity implements SignUpView {

    @BindView(R.id.input_username)
    EditText userNameEditText;

    @BindView(R.id.input_email)
    EditText emailEditText;

    @BindView(R.id.input_mobile_number)
    EditText mobileNoEditText;

    @BindView(R.id.input_password)
    EditText passwordEditText;

    @BindView(R.id.input_confirm_password)
    EditText confirmPasswordEditText;

    private SignupPresenter presenter;

    private String consumerServiceNo;

    /**
     * FindConsumerActivity passes the number of its last successful lookup here.
     */
    public static Intent createIntent(Activity context, String consumerServiceNo) {

        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("_consumer_service_no", consumerServiceNo);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            consumerServiceNo = getIntent().getStringExtra("_consumer_service_no");
        }
        // The username field is filled after the presenter exists, and the user may still edit it
        // before registering. A missing extra leaves it empty, because setText(null) shows no
        // text.
        presenter = new SignupPresenter(stringRes, getApplicationContext(), this);
        userNameEditText.setText(consumerServiceNo);
    }

    @OnClick(R.id.button_register)
    public void onRegisterClicked() {
        hideKeyBoard();
        // All five values are read at click time and sent unchanged, in this order: username,
        // password, confirmation, email, mobile. The presenter's parameter order must match.
        presenter.registerUser(userNameEditText.getText().toString(),
                passwordEditText.getText().toString(),
                confirmPasswordEditText.getText().toString(),
                emailEditText.getText().toString(),
                mobileNoEditText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick(R.id.link_faq)
    public void onFaqLinkClicked() {
        hideKeyBoard();
        openPage(FaqActivity.createIntent(this));
    }

    @OnClick(R.id.link_guidelines)
    public void onGuidelinesClicked() {
        hideKeyBoard();
        openPage(StaticPageActivity.newIntent(this, false)) ;//guidelines
    }

    @Override
    protected ScreenType getEventType() {
        return ScreenType.SIGN_UP;
    }

    @Override
    public void showUsernameMissing() {
        Logger.log("onUserNameMissing");
        showMessage(R.string.username_missing);
    }

    @Override
    public void showEmailMissing() {
        Logger.log("onConsumerEmailMissing");
        showMessage(R.string.email_missing);
    }

    @Override
    public void showInvalidEmail() {
        Logger.log("onInvalidEmail");
        showMessage(R.string.invalid_email);
    }

    @Override
    public void showMobileNoMissing() {
        Logger.log("onConsumerMobileNoMissing");
        showMessage(R.string.mobile_no_missing);
    }

    @Override
    public void showInvalidMobileNo() {
        Logger.log("onInvalidMobileNo");
        showMessage(R.string.invalid_mobile_no);
    }

    @Override
    public void showPasswordMissing() {
        Logger.log("onPasswordMissing");
        showMessage(R.string.password_missing);
    }

    @Override
    public void showConfirmPasswordMissing() {
        Logger.log("onConfirmPasswordMissing");
        showMessage(R.string.confirm_password_missing);
    }

    @Override
    public void showPasswordMinLength() {
        Logger.log("onPasswordMinLength");
        showMessage(R.string.password_min_length);
    }

    @Override
    public void showPasswordPatternFailed() {
        Logger.log("onPasswordPatternFailed");
        showMessage(R.string.password_pattern_failed);
    }

    @Override
    public void showPasswordMismatch() {
        Logger.log("onPasswordMismatches");
        showMessage(R.string.password_mismatch);
    }

    @Override
    public void onRegistrationSucceeded() {
        Logger.log("onUserRegistered");
        logEvent(ScreenType.SIGN_UP_SUCCESS);
        // The username and mobile number are read from the fields as they stand when this callback
        // runs, not as they were when register was tapped.
        openScreen(ActivateAccountActivity.createIntent(
                this,
                userNameEditText.getText().toString(),
                mobileNoEditText.getText().toString()));
        // finish() removes the sign-up screen, so Back from activation does not reopen the form.
        finish();
    }

    @Override
    public void onRegistrationFailed() {
        Logger.log("onUserRegisteredFailure");
        logEvent(ScreenType.SIGN_UP_FAILURE);
        // The form stays open with its contents so the user can try again.
        showMessage(R.string.generic_service_failure);
    }
}
