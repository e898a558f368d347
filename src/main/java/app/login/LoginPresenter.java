/*
 * Drives the login screen: sendLoginRequest clears the app's cookies and asks an AuthRepository to
 * log in with the stored mobile number, passing this presenter as the callback so the outcome
 * returns through handleLoginResponse or handleError. A successful response saves the service and
 * mobile numbers on the application, then picks force update, optional update or proceeding to
 * login from the version fields. The PinView2 constructor wires the pin screen, for which
 * submitPin stores the pin on the application and tells that screen it was saved. After clear(),
 * callbacks skip every view update.
 */
package app.login;

import android.content.Context;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.TangedcoApplication;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;

import app.pin.PinView2;

import app.net.ApiError;

import app.model.AppUpdateInfo;

import app.base.BaseDelegate;

import app.core.Logger;
import app.core.MainApplication;

import app.location.PermissionHelper;

import kotlin.text.StringsKt;
public final class LoginPresenter extends BaseDelegate implements AuthRepository.LoginCallback {
    private AuthRepository interactor;
    private Context context;
    private MainApplication app;
    private LoginView view;
    private PinView2 loginView;

    public LoginPresenter(TangedcoApplication mApp,
                          Context context,
                          LoginView view) {
        super(view);
        this.context = context;
        app = mApp;
        this.view = view;
        interactor = new AuthRepositoryImpl();
    }

    public LoginPresenter(TangedcoApplication mApp,
                          Context context,
                          PinView2 loginView) {
        super(loginView);
        app = mApp;
        this.context = context;
        this.loginView = loginView;


    }

    /**
     * Shows progress and sends the login request.
     */
    public final void sendLoginRequest() {
        if (view != null) {
            view.showProgress();
        }
        app.clearCookies();
        // The third argument is the fixed string "52", and this presenter receives the outcome as
        // its LoginCallback.
        interactor.login(context, app.getMobileNo(), String.valueOf(52), this);
    }

    public void clear() {
        loginView = null;
        view = null;
        interactor = null;
    }

    public final void submitPin(String pinEntered) {
        app.setPinCode(pinEntered);
        if (loginView != null) {
            loginView.onPinSaved();
        }

    }

    @Override
    public void handleError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // the view.
            view.showError(String.valueOf(error.getMessage()));
        }
    }

    @Override
    public void handleLoginResponse(AppUpdateInfo loginResponse) {
        // Both numbers are stored before the view check, so they are saved even after clear() has
        // run.
        app.setServiceNo(loginResponse.getServiceNo());
        app.setMobileNo(loginResponse.getMobileNo());
        if (view != null) {
            view.hideLoading();
            // With no verId, the numeric andVer decides: Integer.parseInt throws
            // NumberFormatException on non-numeric text, and the first PermissionHelper check that
            // passes selects the action, so force update is tested before optional update.
            if (loginResponse.getVerId() == null) {
                if (PermissionHelper.isBelow52(Integer.parseInt(loginResponse.getAndVer()))) {
                    view.showForceUpdate(context.getString(R.string.app_update_alert_message));
                } else if (PermissionHelper.isAbove52(Integer.parseInt(loginResponse.getAndVer()))) {
                    view.showOptionalUpdate(context.getString(R.string.app_update_alert_message));
                } else if (PermissionHelper.isCode52(Integer.parseInt(loginResponse.getAndVer()))) {
                    view.proceedToLogin();
                } else {
                    Logger.log("Not App Version Code Update");
                }
            } else if (StringsKt.equals(loginResponse.getVerId(), "0", false)) {
                // Proceed to Login
                view.proceedToLogin();
            } else if (StringsKt.equals(loginResponse.getVerId(), "1", false)) {
                // Optional Update
                view.showOptionalUpdate(loginResponse.getVerMsg());
            } else if (StringsKt.equals(loginResponse.getVerId(), "2", false)) {
                // Force Update
                view.showForceUpdate(loginResponse.getVerMsg());
            } else {
                Logger.log("Not App Version Code Update");
            }
        }
    }
}
