/*
 * Runs the sign-in screen: onCreate clears stored cookies and session, then builds a
 * ChangePasswordPresenter that reports back through the LoginView callbacks implemented here. The
 * login button checks permissions, then passes the typed username and password, a fixed number
 * string and the device's ANDROID_ID to the presenter. A successful login, or a pending update
 * once its alert is confirmed, stores the cookie as the session id and moves on to SetPinActivity.
 * The forgot-password link opens PasswordDialogFragment, whose phone number comes back through
 * onPhoneNumberEntered for a reset request. The two sign-up buttons open FindConsumerActivity and
 * finish this screen.
 */
package com.galmelia.tangedco.views.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.LoginResult;
import com.galmelia.tangedco.util.PermissionUtil;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.StaticPageActivity;
import com.galmelia.tangedco.views.faq.FaqActivity;
import com.galmelia.tangedco.views.login.password.PasswordDialogFragment;
import com.galmelia.tangedco.views.login.password.PasswordDialogFragment.PasswordDialogListener;
import com.galmelia.tangedco.views.signup.FindConsumerActivity;
import com.galmelia.tangedco.views.signup.pin.SetPinActivity;

public class LoginActivity extends BaseActivity implements LoginView, PasswordDialogListener {

    @BindView(R.id.input_username)
    EditText userNameEditText;

    @BindView(R.id.input_password)
    EditText passwordEditText;

    private ChangePasswordPresenter presenter;

    public static Intent createIntent(final Activity context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity is already in the task, the activities above it are
        // cleared instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    private void attemptLogin() {
        // Despite the variable name, the identifier sent is Settings.Secure.ANDROID_ID, not a
        // hardware IMEI.
        final String imeiNumber = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Argument order is username, password, the fixed number string, then the device
        // identifier, all read as plain strings from the current field text.
        presenter.login(userNameEditText.getText().toString(), passwordEditText.getText().toString(), "9000000000", imeiNumber);
    }

    @Override
    public void onForgotPasswordSuccess() {
        Logger.log("Forgot password request success");
        showMessage(R.string.forgot_password_request_success);
        logScreenEvent(ScreenType.FORGOT_PASS_SUCCESS);
    }

    @Override
    public void onPhoneNumberEntered(String phoneNumber) {
        // Called back by PasswordDialogFragment, which was given this activity as its listener in
        // onForgotPasswordClicked.
        presenter.requestPasswordReset(phoneNumber);
    }

    @Override
    public void onLoginPendingUpdate(LoginResult result) {
        showAlertDialog(getString(R.string.app_update_alert_title),
                getString(R.string.app_update_alert_message),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Same hand-off as onLoginSuccess: the current cookie becomes the session
                        // id before SetPinActivity opens, and finish takes the login screen off
                        // the back stack.
                        app.setJsessionId(app.getCookie());
                        final Intent intent = new Intent(LoginActivity.this, SetPinActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        logScreenEvent(ScreenType.APP_UPDATE);
    }

    @Override
    public void onImeiMissing() {
        showMessage(R.string.imei_no_missing);
    }

    @Override
    protected ScreenType getScreenId() {
        return ScreenType.LOGIN;
    }

    @Override
    public void onUsernameMissing() {
        showMessage(R.string.username_missing);
    }

    @Override
    public void onMobileNoMissing() {
        showMessage(R.string.mobile_no_missing);
    }

    @Override
    public void onForgotPasswordFailure() {
        Logger.log("Forgot password request failure");
        showMessage(R.string.forgot_password_request_failure);
        logScreenEvent(ScreenType.FORGOT_PASS_FAILURE);
    }

    @Override
    public void onPasswordMissing() {
        showMessage(R.string.password_missing);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        // Every creation of this screen starts signed out, because cookies and session are cleared
        // before the presenter exists, so nothing from an earlier login carries over.
        app.clearCookies();
        app.clearSession();

        presenter = new ChangePasswordPresenter(app, getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the presenter built in onCreate, which was given this activity as its view.
        presenter.detachView();
    }

    @OnClick(R.id.link_faq)
    public void onFaqLinkClicked() {
        hideKeyboard();
        openPage(FaqActivity.createIntent(this));
    }

    @OnClick(R.id.link_forgot_password)
    public void onForgotPasswordClicked() {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Looks for a dialog left from an earlier tap under the same "dialog" tag that show uses
        // below; if one is found, it is passed to the transaction first.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.k(prev);
        }
        ft.e(null);

        // Create and show the dialog.
        DialogFragment newFragment = PasswordDialogFragment.newInstance(this);
        newFragment.show(ft, "dialog");

        logScreenEvent(ScreenType.FORGOT_PASS);
    }

    @OnClick(R.id.link_guidelines)
    public void onGuidelinesClicked() {
        hideKeyboard();
        openPage(StaticPageActivity.newIntent(this, false));
    }

    @OnClick(R.id.button_login)
    public void onLoginButtonClicked() {
        hideKeyboard();

        // Login goes ahead only when PermissionUtil reports the permissions granted; otherwise
        // this tap only starts the permission request.
        if (PermissionUtil.hasPermissions(this)) {
            attemptLogin();
        } else {
            PermissionUtil.requestPermissions(this);
        }
    }

    @OnClick(R.id.button_signup_existing_connection)
    public void onExistingConnectionClicked() {
        hideKeyboard();
        startActivity(FindConsumerActivity.createIntent(this, false));
        finish();
    }

    @OnClick(R.id.button_signup_new_connection)
    public void onNewConnectionClicked() {
        hideKeyboard();
        // The two sign-up buttons differ only in this flag: true here, false in
        // onExistingConnectionClicked; both then finish this screen.
        startActivity(FindConsumerActivity.createIntent(this, true));
        finish();
    }

    @Override
    public void onAppUpdateRequired() {
        // Unlike onLoginPendingUpdate, confirming this alert does not continue into the app; it
        // only opens the store listing for this package.
        showAlertDialog(getString(R.string.app_update_alert_title),
                getString(R.string.app_update_alert_message),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // Tries the store app's own URI scheme first; if no activity can
                            // handle it, the ActivityNotFoundException branch opens the store's
                            // web page for the same package instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (final ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
        logScreenEvent(ScreenType.APP_UPDATE);
    }

    @Override
    public void onInvalidCredentials() {
        Logger.log("Invalid credentials");
        showMessage(R.string.invalid_credentials);
        logScreenEvent(ScreenType.LOGIN_FAILURE);
    }

    @Override
    public void onLoginSuccess(LoginResult loginSuccess) {
        Logger.log("Login Success");
        logScreenEvent(ScreenType.LOGIN_SUCCESS);
        // The current cookie becomes the session id before SetPinActivity opens, and finish keeps
        // the back button from returning to the login form.
        app.setJsessionId(app.getCookie());
        startActivity(new Intent(this, SetPinActivity.class));
        finish();
    }
}
