/*
 * Presenter that takes input from one of four view kinds, sends the matching request through
 * AuthRepository, and applies the reply to MainApplication and to the view. Each constructor sets
 * only its own view field, so the other view fields stay null and every view call is guarded by a
 * null check. Request methods first save in fields what the reply callbacks will need: the login
 * values, newPassword and keepSignedIn. Only then do they call the repository, which later calls
 * back into this object. release() drops the views and the repository; some callbacks that arrive
 * after it still update MainApplication but touch no view.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import app.base.BaseDelegate;
import app.changepassword.AppScreenListener;
import app.core.MainApplication;
import app.home.MapEventListener;
import app.model.AppUpdateInfo;
import app.model.BaseResponse;
import app.net.ApiError;

public final class AuthPresenter extends BaseDelegate implements AuthRepository.LoginCallback, AuthRepository.DetailsCallback, AuthRepository.PasswordChangeCallback, AuthRepository.ProfileCallback, AuthRepository.StatusCallback {

    /**
     * Values held between a request and its reply: login() fills userId, sessionToken, mobileNo
     * and imeiNo, and changePassword() fills newPassword for onPasswordChanged.
     */
    private String userId;
    private String sessionToken;
    private String imeiNo;
    private String newPassword;
    private String mobileNo;
    private AppScreenListener loginView;
    private MapEventListener profileView;
    private DetailsView detailsView;
    private PasswordView passwordView;
    /**
     * Created by every constructor and set to null by release(), so no request method may be
     * called after release().
     */
    private AuthRepository repository;
    private Context context;
    private MainApplication app;
    /**
     * Set by loadProfile() and read by both profile callbacks to choose between app.clearSession()
     * and app.clearCookies().
     */
    private boolean keepSignedIn;

    /**
     * Each of the four constructors passes its view to BaseDelegate and stores it in one field,
     * leaving the other three view fields null.
     */
    public AuthPresenter(MainApplication mApp, Context context, MapEventListener profileView){
        super(profileView);
        this.app = mApp;
        this.context = context;
        this.profileView = profileView;
        repository = new AuthRepositoryImpl();
    }

    public AuthPresenter(MainApplication mApp, Context context, PasswordView passwordView){
        super(passwordView);
        this.app = mApp;
        this.context = context;
        this.passwordView = passwordView;
        repository = new AuthRepositoryImpl();
    }

    public AuthPresenter(MainApplication mApp, Context context, DetailsView detailsView){
        super(detailsView);
        this.app = mApp;
        this.context = context;
        this.detailsView = detailsView;
        repository = new AuthRepositoryImpl();
    }

    public AuthPresenter(MainApplication mApp, Context context, AppScreenListener loginView){
        super(loginView);
        this.app = mApp;
        this.context = context;
        this.loginView = loginView;
        repository = new AuthRepositoryImpl();
    }

    // Reports the first invalid input to the view; true only when every check passes.
    private boolean validateInputs(String userName, String oldPass, String newPass, String confirmNewPass) {
        // The checks run in this order and stop at the first failure, so only one message shows.
        // For example, newPass "abc" with confirmNewPass "abd" reports the mismatch, and the
        // stored password is never compared.
        if (TextUtils.isEmpty(userName)) {
            if (loginView != null) {
                loginView.showUserNameMissing();
            }
            return false;
        } else if (TextUtils.isEmpty(oldPass)) {
            if (loginView != null) {
                loginView.showOldPasswordMissing();
            }
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            if (loginView != null) {
                loginView.showNewPasswordMissing();
            }
            return false;
        } else if (TextUtils.isEmpty(confirmNewPass)) {
            if (loginView != null) {
                loginView.showConfirmPasswordMissing();
            }
            return false;
        } else if (!Objects.equals(newPass, confirmNewPass)) {
            if (loginView != null) {
                loginView.showConfirmPasswordMismatch();
            }
            return false;
        } else if (Objects.equals(newPass, oldPass)) {
            if (loginView != null) {
                loginView.showPasswordMatches();
            }
            return false;
        } else if (!Objects.equals(oldPass, app.getPassword())) {
            if (loginView != null) {
                loginView.showOldPasswordMismatch();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPasswordChangeError(ApiError error) {
        if (loginView != null) {
            loginView.hideLoading();
            loginView.showPasswordChangeError();
        }
    }

    @Override
    public void onPasswordChanged(BaseResponse response) {
        // The password is saved only on success, so the next validateInputs compares the old
        // password against this new value.
        app.setPassword(newPassword);
        if (loginView != null) {
            loginView.hideLoading();
            loginView.showPasswordChanged();
        }
    }

    @Override
    public void onDetailsError(ApiError error) {
        if (detailsView != null) {
            detailsView.hideLoading();
        }
    }

    @Override
    public void onProfileError(ApiError error) {
        // keepSignedIn comes from the last loadProfile() call, and this same clearing step runs in
        // onProfileLoaded too.
        if (keepSignedIn) {
            app.clearSession();
        } else {
            app.clearCookies();
        }
        if (passwordView != null) {
            passwordView.hideLoading();
            passwordView.dismissDialog();
        }
        if (loginView != null) {
            loginView.hideLoading();
            loginView.navigateBackToMain();
        }
    }

    @Override
    public void onDetailsLoaded(BaseResponse response) {
        if (detailsView != null) {
            detailsView.hideLoading();
        }
    }

    @Override
    public void onProfileLoaded(BaseResponse response) {
        if (keepSignedIn) {
            app.clearSession();
        } else {
            app.clearCookies();
        }
        if (passwordView != null) {
            passwordView.hideLoading();
            passwordView.setKeepSignedIn(keepSignedIn);
        }
        if (loginView != null) {
            loginView.hideLoading();
            loginView.logout();
        }
    }

    @Override
    public void onStatusError(ApiError error) {
        if (profileView != null) {
            profileView.hideLoading();
            profileView.onShow();
        }
    }

    @Override
    public void onStatusUpdated(BaseResponse response) {
        if (profileView != null) {
            profileView.hideLoading();
            profileView.onHide();
        }
    }

    /**
     * A login failure is reported through the details view, the same view that login() shows
     * loading on.
     */
    @Override
    public void handleError(ApiError error) {
        if (detailsView != null) {
            detailsView.hideLoading();
            detailsView.refreshDetails();
        }
    }

    @Override
    public void handleLoginResponse(AppUpdateInfo loginResponse) {
        // userId, sessionToken, mobileNo and imeiNo are the values saved by login() before its
        // request was sent.
        app.setUserName(userId);
        app.setPassword(sessionToken);
        app.setUserMobileNo(mobileNo);
        app.setImeiNo(imeiNo);
        app.setServiceNo(loginResponse.getServiceNo());
        app.setFirstName(loginResponse.getFirstName());
        app.setFullName("", loginResponse.getFirstName());
        app.setEmail(loginResponse.getEmailId());
        app.setUserIdentifier(loginResponse.getNsc());
        if (detailsView != null) {
            detailsView.hideLoading();
        }
    }

    /**
     * Sends the token together with the service number that handleLoginResponse stored; the reply
     * arrives in onStatusUpdated or onStatusError.
     */
    public final void updateStatus(String token) {
        if (profileView != null) {
            profileView.showLoading();
        }
        repository.updateStatus(context, token, app.getServiceNo(), this);
    }

    public final void changePassword(String userName, String oldPass, String newPass, String confirmNewPass) {
        if (validateInputs(userName, oldPass, newPass, confirmNewPass)) {
            // Stored only after validation passes, for onPasswordChanged to save. Invalid input
            // sends no request and shows no loading.
            this.newPassword = newPass;
            if (loginView != null) {
                loginView.showLoading();
            }
            // Only userName and newPass are sent; oldPass was checked locally against
            // app.getPassword().
            repository.changePassword(context, userName, newPass, this);
        }
    }

    public final void fetchDetails(String param) {
        if (detailsView != null) {
            detailsView.showLoading();
        }
        repository.fetchDetails(context, param, this);
    }

    public final void login(String mobileNo, String imeiNo, String password) {
        // Saved before the request so handleLoginResponse can store them with the reply. The login
        // id is the mobile number, and the password is kept for the change-password check.
        this.userId = mobileNo;
        this.sessionToken = password;
        this.mobileNo = mobileNo;
        this.imeiNo = imeiNo;
        if (detailsView != null) {
            detailsView.showLoading();
        }
        app.clearCookies();
        // The password is not sent; only mobileNo and imeiNo go to the repository.
        repository.login(context, mobileNo, imeiNo, this);
    }

    public final void loadProfile(boolean keepSignedIn) {
        // Stored before the request because both profile callbacks read it.
        this.keepSignedIn = keepSignedIn;
        if (passwordView != null) {
            passwordView.showLoading();
        }
        repository.fetchUserInfo(context, this);
    }

    /**
     * Clears the view fields so replies that come later touch no view. The app reference is kept,
     * so login, password-change and profile replies still update MainApplication.
     */
    public void release() {
        detailsView = null;
        passwordView = null;
        loginView = null;
        profileView = null;
        repository = null;
    }
}
