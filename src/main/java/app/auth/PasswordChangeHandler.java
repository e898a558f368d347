/*
 * Adapts a string API reply for a PasswordChangeCallback: onStart and errors are forwarded, and a
 * successful reply is decrypted, parsed by Gson into a BaseResponse and passed on.
 */
package app.auth;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class PasswordChangeHandler implements ApiCallback<String> {

    final AuthRepository.PasswordChangeCallback callback;

    PasswordChangeHandler(AuthRepository.PasswordChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) {
            callback.onPasswordChangeError(error);
        }
    }

    @Override
    public void onSuccess(String result) {
        String decoded = SecureStrings.decrypt(result);
        // With no null check, an empty decoded reply reaches onPasswordChanged as null;
        // AuthPresenter does not read that argument.
        BaseResponse responseData = new Gson().fromJson(decoded, BaseResponse.class);
        if (callback != null) {
            callback.onPasswordChanged(responseData);
        }
    }
}
