/*
 * Drives OTP requests for a screen. requestOtp and verifyOtp record the mobile number, show
 * progress and call OtpApiClient with this presenter as the listener. The listener callbacks hide
 * progress and pass the outcome to OtpView, each first checking that a view is attached. verifyOtp
 * rejects an empty OTP through showEmptyOtpError, without showing progress or making a request.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;

import com.galmelia.tangedco.TangedcoApplication;

import otp.OtpApi;

import presenter.BasePresenter;

import app.model.BaseResponse;
import app.net.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class OtpPresenter extends BasePresenter implements OtpApi.VerifyListener, OtpApi.SendListener {
    private final TangedcoApplication app;
    private final Context context;
    private OtpView view;
    private OtpApi repository;
    /**
     * Filled by setOtp during verifyOtp. getOtp throws if it is read before any value is set.
     */
    public String otp;
    private String mobileNumber;

    /**
     * The view may be null, in which case every callback skips the UI. The repository is always a
     * new OtpApiClient.
     */
    public OtpPresenter(TangedcoApplication mApp, Context context, OtpView view) {
        super(view);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.app = mApp;
        this.context = context;
        this.view = view;
        this.repository = new OtpApiClient();

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either fails. A value of only spaces
     * passes.
     */
    private final boolean validateOtp(String otp) {
        if (TextUtils.isEmpty(otp)) {
            if (this.view != null) {
                OtpView otpView = this.view;
                Intrinsics.checkNotNull(otpView);
                otpView.showEmptyOtpError();
            }
            return false;

        }

        return true;
    }

    @Override
    public void onStart() {
        if (this.view != null) {
            OtpView otpView = this.view;
            Intrinsics.checkNotNull(otpView);
            otpView.hideProgress();
            otpView.showServiceFailure();
        }

    }

    @Override
    public void onSent(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.view != null) {
            OtpView otpView = this.view;
            Intrinsics.checkNotNull(otpView);
            otpView.hideProgress();
            OtpView otpView2 = this.view;
            Intrinsics.checkNotNull(otpView2);
            otpView2.showMessage(String.valueOf(response.getMessage()));
        }

    }

    @Override
    public void onSendError(ApiError exception) {
        if (this.view != null) {
            OtpView otpView = this.view;
            Intrinsics.checkNotNull(otpView);
            otpView.hideProgress();
            OtpView otpView2 = this.view;
            Intrinsics.checkNotNull(otpView2);
            otpView2.showNetworkError();
        }


    }

    @Override
    public void onVerifyError(ApiError exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (this.view != null) {
            OtpView otpView = this.view;
            Intrinsics.checkNotNull(otpView);
            otpView.hideProgress();
            OtpView otpView2 = this.view;
            Intrinsics.checkNotNull(otpView2);
            otpView2.showNetworkError();
        }


    }

    @Override
    public void onVerified(BaseResponse otpResponce) {
        Intrinsics.checkNotNullParameter(otpResponce, "otpResponce");
        if (this.view != null) {
            OtpView otpView = this.view;
            Intrinsics.checkNotNull(otpView);
            otpView.hideProgress();
            OtpView otpView2 = this.view;
            Intrinsics.checkNotNull(otpView2);
            otpView2.showVerified(otpResponce);
        }

    }

    /**
     * Order matters: validate, store the number and OTP, show progress, then send the request. An
     * invalid OTP stops before progress is shown.
     */
    public final void verifyOtp(String mobile, String otpverifer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(otpverifer, "otpverifer");

        if (this.validateOtp(otpverifer)) {
            this.mobileNumber = mobile;
            this.setOtp(otpverifer);
            if (this.view != null) {
                this.view.showProgress();
            }

            OtpApi otpApi = this.repository;
            Intrinsics.checkNotNull(otpApi);
            otpApi.verifyOtp(this.context, mobile, this.getOtp(), this);
        }
    }

    /**
     * Only requires a non-null number; no format check is made before sending.
     */
    public final void requestOtp(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        this.mobileNumber = mobile;
        if (this.view != null) {
            this.view.showProgress();
        }

        OtpApi otpApi = this.repository;
        Intrinsics.checkNotNull(otpApi);
        otpApi.sendOtp(this.context, mobile, this);
    }

    /**
     * Throws an uninitialized-property exception when no OTP has been stored yet.
     */
    public final String getOtp() {
        String otp = this.otp;
        if (otp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otp");
        }

        return otp;
    }

    public final void setOtp(String otp) {
        Intrinsics.checkNotNullParameter(otp, "<set-?>");
        this.otp = otp;
    }
}
