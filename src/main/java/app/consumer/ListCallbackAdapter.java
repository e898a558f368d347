/*
 * Bridges a raw ApiCallback<String> to a ListCallback. Start and error events pass straight
 * through, and a success body is decrypted and parsed into a KioskReceiptResponse for
 * onListLoaded.
 */
package app.consumer;

import app.model.KioskReceiptResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

import java.util.Objects;

public final class ListCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.ListCallback callback;

    ListCallbackAdapter(ConsumerService.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onListError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        String json = SecureStrings.decrypt(encrypted);
        KioskReceiptResponse response = new Gson().fromJson(json, KioskReceiptResponse.class);
        if (callback != null) {
            // If parsing yields no object, a NullPointerException is thrown rather than passing
            // null on.
            Objects.requireNonNull(response);
            callback.onListLoaded(response);
        }
    }
}
