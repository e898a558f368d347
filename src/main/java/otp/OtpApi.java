package otp;

import android.content.Context;

import app.model.BaseResponse;
import app.net.ApiError;

/**
 * Sends an OTP to a mobile number and verifies the one the user types.
 */
public interface OtpApi {

    void sendOtp(Context context, String mobileNo, SendListener listener);

    void verifyOtp(Context context, String mobile, String otp, VerifyListener listener);

    interface SendListener {
        void onStart();

        void onSent(BaseResponse response);

        void onSendError(ApiError error);
    }

    interface VerifyListener {
        void onStart();

        void onVerified(BaseResponse response);

        void onVerifyError(ApiError error);
    }
}
