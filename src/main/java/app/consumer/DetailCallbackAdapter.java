/*
 * Bridges a raw ApiCallback<String> to a DetailCallback. Start and error events are forwarded, and
 * a success body is decrypted and parsed by Gson into a BillDetailsResponse for onDetailLoaded.
 */
package app.consumer;

import app.model.BillDetailsResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

import java.util.Objects;

public final class DetailCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.DetailCallback callback;

    DetailCallbackAdapter(ConsumerService.DetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onDetailError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        String json = SecureStrings.decrypt(encrypted);
        BillDetailsResponse response = new Gson().fromJson(json, BillDetailsResponse.class);
        if (callback != null) {
            // A parse that yields no object throws NullPointerException instead of passing null;
            // decryption runs even with no callback.
            Objects.requireNonNull(response);
            callback.onDetailLoaded(response);
        }
    }
}
