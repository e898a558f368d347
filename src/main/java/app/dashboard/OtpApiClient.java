/*
 * Implements the OTP send and verify requests. Each method checks its arguments are non-null,
 * encrypts its parameters with SecureStrings.encryptAll, creates an ApiService and passes the call
 * and a callback to ApiCall.subscribeAndDecode. The callbacks forward start and error events to
 * the listener. On success they decrypt the body and parse it with Gson into a BaseResponse. The
 * verify callback trims the body and tolerates a null listener; the send callback does neither.
 */
package app.dashboard;

import android.content.Context;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import otp.OtpApi;

import kotlin.jvm.internal.Intrinsics;

import java.io.Reader;
import java.io.StringReader;

public final class OtpApiClient implements OtpApi {

    @Override
    public void sendOtp(Context context, String mobileNo, OtpApi.SendListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Only the mobile number is encrypted and sent.
        String encodedParameter = SecureStrings.encryptAll(mobileNo);
        ApiService service = ApiClient.createService(ApiService.class, context);
        SendCallback callback = new SendCallback(listener);
        ApiCall.subscribeAndDecode(service.resendotpapp(encodedParameter), callback);
    }

    @Override
    public void verifyOtp(Context context, String mobile, String otp, OtpApi.VerifyListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Mobile number and OTP are encrypted together into one request parameter.
        String encodedParameter = SecureStrings.encryptAll(mobile, otp);
        ApiService service = ApiClient.createService(ApiService.class, context);
        VerifyCallback callback = new VerifyCallback(listener);
        ApiCall.subscribeAndDecode(service.confirmaccountapp(encodedParameter), callback);
    }

    public static final class VerifyCallback implements ApiCallback<String> {
        final OtpApi.VerifyListener listener;

        VerifyCallback(OtpApi.VerifyListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart() {
            if (this.listener != null) {
                this.listener.onStart();
            }
        }

        @Override
        public void onError(ApiError error) {
            if (this.listener != null) {
                Intrinsics.checkNotNull(error);
                this.listener.onVerifyError(error);
            }
        }

        /**
         * The body must be non-null. The decrypted text is parsed through a lenient JsonReader,
         * and the parsed response must be non-null whenever a listener is present.
         */
        @Override
        public void onSuccess(String body) {
            Intrinsics.checkNotNull(body);
            // Strip leading and trailing whitespace/control characters before decrypting
            String trimmed = body.trim();

            Gson gson = new Gson();
            Reader json = new StringReader(SecureStrings.decrypt(trimmed));
            JsonReader jsonReader = new JsonReader(json);
            jsonReader.setLenient(true);
            BaseResponse baseResponse = gson.fromJson(jsonReader, BaseResponse.class);
            if (this.listener != null) {
                Intrinsics.checkNotNullExpressionValue(baseResponse, "baseResponse");
                this.listener.onVerified(baseResponse);
            }
        }
    }

    /**
     * Every method calls the listener directly, so it needs a non-null listener.
     */
    public static final class SendCallback implements ApiCallback<String> {
        final OtpApi.SendListener listener;

        SendCallback(OtpApi.SendListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart() {
            this.listener.onStart();
        }

        @Override
        public void onError(ApiError error) {
            this.listener.onSendError(error);
        }

        @Override
        public void onSuccess(String body) {

            // Decrypts the raw body without trimming it first.
            String decodedEnc = SecureStrings.decrypt(body);
            BaseResponse baseResponse = new Gson().fromJson(decodedEnc, BaseResponse.class);
            // A null parse result throws here, before the listener is told anything.
            Intrinsics.checkNotNull(baseResponse);

            this.listener.onSent(baseResponse);

        }
    }
}
