/*
 * Screen where a signed-in user changes their password. On a button click it passes the stored
 * user name and the three field texts to ChangePasswordPresenter. The presenter reports back
 * through the ChangePasswordView callbacks below, each of which logs an event and shows an alert
 * or error. The presenter is built in onViewCreated, after onCreateView has inflated and bound the
 * fields, and it is detached in v2.
 */
package com.galmelia.tangedco.views.login.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.MainFragmentActivity;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.login.ChangePasswordPresenter;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {
    /**
     * Created in onViewCreated and detached in v2; the click handler relies on it being set.
     */
    private ChangePasswordPresenter presenter;

    @BindView(R.id.input_old_password)
    EditText oldPasswordEditText;
    @BindView(R.id.input_password)
    EditText newPasswordEditText;
    @BindView(R.id.input_confirm_password)
    EditText confirmPasswordEditText;

    @Override
    protected ScreenType getScreenName() {
        return ScreenType.CHANGE_PASSWORD;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.fragment_change_password);
    }

    @OnClick(R.id.button_change_password)
    public void onChangePasswordButtonClicked() {
        getBaseActivity().hideKeyboard();
        // The user name comes from preferences rather than a field, and the three password texts
        // are passed exactly as typed, empty strings included, because this method does no
        // checking of its own.
        presenter.changePassword(preferences.getUserName(), oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString(), confirmPasswordEditText.getText().toString());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives the application context rather than the activity, with this fragment as the
        // view that gets the results.
        presenter = new ChangePasswordPresenter(preferences, getBaseActivity().getApplicationContext(), this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Fills the three @BindView fields and wires the @OnClick handler, the work
        // ChangePasswordFragment_ViewBinding does, so it must run before any click can reach
        // onChangePasswordButtonClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void v2() {
        super.v2();
        // Detaches the presenter built in onViewCreated once the base class's v2 has run.
        presenter.detach();
    }

    @Override
    public void showPasswordChanged() {
        Logger.log("onPasswordChanged");
        // Only shows the confirmation alert; leaving the screen happens through navigateBackToMain
        // or logout.
        N3Placeholder();
    }

    private void N3Placeholder() {
        showAlert("Change Password", "Your password has been changed. Please login again.");
    }

    @Override
    public void showPasswordChangeError() {
        Logger.log("onPasswordChangeError");
        showError(R.string.generic_service_failure);
    }

    /**
     * Casts the host to MainFragmentActivity, so hosting this fragment in any other activity type
     * throws ClassCastException; onUserLogout is called with false.
     */
    @Override
    public void navigateBackToMain() {
        ((MainFragmentActivity) getBaseActivity()).onUserLogout(false);
    }

    // Error Handling
    @Override
    public void showUserNameMissing() {
        Logger.log("onUserNameMissing");
        showError(R.string.username_missing);
    }

    @Override
    public void showOldPasswordMissing() {
        Logger.log("onOldPasswordMissing");
        // Shares the password_missing message with showNewPasswordMissing, so the user sees the
        // same text whether the old or the new password is empty.
        showError(R.string.password_missing);
    }

    @Override
    public void showOldPasswordMismatch() {
        Logger.log("onOldPasswordMismatches");
        showError(R.string.old_password_mismatch);
    }

    @Override
    public void showOldPasswordMatch() {
        Logger.log("onPasswordMatches");
        showError(R.string.old_password_match);
    }

    @Override
    public void showNewPasswordMissing() {
        Logger.log("onNewPasswordMissing");
        showError(R.string.password_missing);
    }

    @Override
    public void showConfirmPasswordMissing() {
        Logger.log("onConfirmPasswordMissing");
        showError(R.string.confirm_password_missing);
    }

    @Override
    public void showConfirmPasswordMismatch() {
        Logger.log("onConfirmPasswordMissing");
        showError(R.string.password_mismatch);
    }

    /**
     * Carries the same cast requirement on the host activity as navigateBackToMain.
     */
    @Override
    public void logout() {
        ((MainFragmentActivity) getBaseActivity()).onUserLogoutError();
    }
}
