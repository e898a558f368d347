/*
 * Receives the sign-up API's string result, decrypts it with SecureStrings, parses it into a
 * BaseResponse with Gson and passes it to onRegistered. Errors go to the listener's
 * onProfileError, and onStart is forwarded unchanged.
 */
package app.profile;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class SignUpResponseCallback implements ApiCallback<String> {

    final RegistrationContract.SignUpListener callback;

    SignUpResponseCallback(RegistrationContract.SignUpListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null)
            callback.onStart();
    }

    @Override
    public void onError(ApiError t) {
        if (callback != null) {
            callback.onProfileError(t);
        }
    }

    @Override
    public void onSuccess(String t) {
        // Decrypting and parsing happen even with a null callback; only the delivery is skipped.
        String deEncryptedResponse = SecureStrings.decrypt(t);
        BaseResponse baseResponse = new Gson().fromJson(deEncryptedResponse, BaseResponse.class);
        if (callback != null) {
            callback.onRegistered(baseResponse);
        }
    }
}
