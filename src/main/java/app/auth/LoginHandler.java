/*
 * Adapts a string API reply for a LoginCallback: onStart is forwarded, errors go to handleError,
 * and a successful reply is decrypted and parsed by Gson into an AppUpdateInfo.
 */
package app.auth;

import java.util.Objects;

import app.core.SecureStrings;
import app.model.AppUpdateInfo;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class LoginHandler implements ApiCallback<String> {

    final AuthRepository.LoginCallback callback;

    LoginHandler(AuthRepository.LoginCallback callback) {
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
            callback.handleError(error);
        }
    }

    @Override
    public void onSuccess(String result) {
        String decoded = SecureStrings.decrypt(result);
        AppUpdateInfo responseData = new Gson().fromJson(decoded, AppUpdateInfo.class);
        if (callback != null) {
            // This guarantees that handleLoginResponse gets a non-null AppUpdateInfo, which it
            // reads without a check. An empty decoded reply throws here instead.
            Objects.requireNonNull(responseData);
            callback.handleLoginResponse(responseData);
        }
    }
}
