/*
 * Drives two screens. The PIN setup screen validates a four-character PIN and stores it in
 * MainApplication. The login screen sends the user name and app.getImeiNo() through AuthRepository
 * and copies the returned profile into MainApplication. The constructor used decides which view is
 * set, and only the ResponseView constructor creates the repository, so requestPin needs that one.
 * detach clears both views and the repository, and view updates are skipped afterwards.
 */
package app.pin;

import android.content.Context;
import android.text.TextUtils;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;
import app.base.BaseDelegate;
import app.base.BaseView;
import app.core.MainApplication;
import app.model.AppUpdateInfo;
import app.net.ApiError;

import kotlin.jvm.internal.Intrinsics;
public final class PinPresenter extends BaseDelegate implements AuthRepository.LoginCallback {
    private MainApplication app;
    private Context context;
    private PinView2 pinView;
    private AuthRepository pinRequester;
    private ResponseView responseView;

    public PinPresenter(MainApplication mApp, Context context, PinView2 pinView) {
        super(pinView);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.app = mApp;
        this.context = context;
        this.pinView = pinView;
    }

    public PinPresenter(MainApplication mApp, Context context, ResponseView responseView) {
        super(responseView);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.app = mApp;
        this.responseView = responseView;
        this.pinRequester = new AuthRepositoryImpl();
    }

    /**
     * Checks in a fixed order and reports only the first failure: empty PIN, empty confirmation,
     * either length not 4, then mismatch. For example, "1234" with "" gives showConfirmPinEmpty,
     * "123" with "124" gives showPinLengthError rather than a mismatch, and "1234" with "1243"
     * gives showPinMismatch. TextUtils.isEmpty treats null as empty.
     */
    private final boolean isPinValid(String pinEntered, String confirmPin) {
        if (TextUtils.isEmpty(pinEntered)) {
            PinView2 pinView2 = this.pinView;
            if (pinView2 != null) {
                Intrinsics.checkNotNull(pinView2);
                pinView2.showPinEmpty();
            }
            return false;
        } else if (TextUtils.isEmpty(confirmPin)) {
            PinView2 pinView3 = this.pinView;
            if (pinView3 != null) {
                Intrinsics.checkNotNull(pinView3);
                pinView3.showConfirmPinEmpty();
            }
            return false;
        } else if (confirmPin.length() != 4 || pinEntered.length() != 4) {
            PinView2 pinView4 = this.pinView;
            if (pinView4 != null) {
                Intrinsics.checkNotNull(pinView4);
                pinView4.showPinLengthError();
            }
            return false;
        } else if (Intrinsics.areEqual(pinEntered, confirmPin)) {
            return true;
        } else {
            PinView2 pinView5 = this.pinView;
            if (pinView5 != null) {
                Intrinsics.checkNotNull(pinView5);
                pinView5.showPinMismatch();
            }
            return false;
        }
    }

    /**
     * userName is not null-checked here. pinRequester is null with the PinView2 constructor or
     * after detach, and checkNotNull then throws after showLoading has already run.
     */
    public final void requestPin(String userName) {
        BaseView baseView = this.responseView;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.showLoading();
        }
        AuthRepository authRepository = this.pinRequester;
        Intrinsics.checkNotNull(authRepository);
        authRepository.login(this.context, userName, this.app.getImeiNo(), this);
    }

    /**
     * After this, late callbacks skip the views, but handleLoginResponse still writes to app.
     */
    public void detach() {
        this.pinView = null;
        this.responseView = null;
        this.pinRequester = null;
    }

    /**
     * The PIN is stored only when validation passes. pinEntered equals confirmPin by then, and
     * onPinSaved follows the store.
     */
    public final void savePin(String pinEntered, String confirmPin) {
        Intrinsics.checkNotNullParameter(pinEntered, "pinEntered");
        Intrinsics.checkNotNullParameter(confirmPin, "confirmPin");
        if (isPinValid(pinEntered, confirmPin)) {
            this.app.setPinCode(pinEntered);
            PinView2 pinView2 = this.pinView;
            if (pinView2 != null) {
                Intrinsics.checkNotNull(pinView2);
                pinView2.onPinSaved();
            }
        }
    }

    @Override
    public void handleError(ApiError apiError) {
        BaseView baseView = this.responseView;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            ResponseView responseView2 = this.responseView;
            Intrinsics.checkNotNull(responseView2);
            responseView2.onFailure();
        }
    }

    @Override
    public void handleLoginResponse(AppUpdateInfo loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
        this.app.setFirstName(loginResponse.getFirstName());
        this.app.setFullName("", loginResponse.getFirstName());
        this.app.setServiceNo(loginResponse.getServiceNo());
        this.app.setEmail(loginResponse.getEmailId());
        this.app.setUserIdentifier(loginResponse.getNsc());
        BaseView baseView = this.responseView;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
        }
    }
}
