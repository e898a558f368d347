/*
 * Adapts a string API reply for a StatusCallback: onStart and errors are forwarded, and a
 * successful reply is decrypted, parsed into a BaseResponse and passed on.
 */
package app.auth;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class StatusHandler implements ApiCallback<String> {

    final AuthRepository.StatusCallback callback;

    StatusHandler(AuthRepository.StatusCallback callback) {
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
            callback.onStatusError(error);
        }
    }

    @Override
    public void onSuccess(String result) {
        String decoded = SecureStrings.decrypt(result);
        // An empty decoded reply gives null here and is passed on as is; onStatusUpdated does not
        // read it.
        BaseResponse responseData = new Gson().fromJson(decoded, BaseResponse.class);
        if (callback != null) {
            callback.onStatusUpdated(responseData);
        }
    }
}
