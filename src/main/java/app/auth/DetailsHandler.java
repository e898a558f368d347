/*
 * Adapts a string API reply for a DetailsCallback: onStart and errors are forwarded, and a
 * successful reply is decrypted, parsed by Gson into a BaseResponse and passed on.
 */
package app.auth;

import java.util.Objects;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class DetailsHandler implements ApiCallback<String> {

    final AuthRepository.DetailsCallback callback;

    DetailsHandler(AuthRepository.DetailsCallback callback) {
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
            callback.onDetailsError(error);
        }
    }

    @Override
    public void onSuccess(String result) {
        // Decryption and parsing run even when callback is null. Malformed JSON makes Gson throw
        // before any callback runs.
        String decoded = SecureStrings.decrypt(result);
        BaseResponse responseData = new Gson().fromJson(decoded, BaseResponse.class);
        if (callback != null) {
            // Gson returns null for empty input, so an empty decoded reply throws
            // NullPointerException here instead of reaching onDetailsLoaded.
            Objects.requireNonNull(responseData);
            callback.onDetailsLoaded(responseData);
        }
    }
}
