/*
 * Bridges a raw ApiCallback<String> to a ConsumerCallback. Start and error events pass straight
 * through. A success body is decrypted, parsed by Gson into a PaymentReceiptResponse and delivered
 * through onConsumerLoaded.
 */
package app.consumer;

import app.model.PaymentReceiptResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

import java.util.Objects;

public final class ConsumerCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.ConsumerCallback callback;

    ConsumerCallbackAdapter(ConsumerService.ConsumerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onConsumerError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        String json = SecureStrings.decrypt(encrypted);
        PaymentReceiptResponse response = new Gson().fromJson(json, PaymentReceiptResponse.class);
        if (callback != null) {
            // If parsing yields no object, a NullPointerException is thrown instead of delivering
            // null; with a null callback, decryption and parsing still run.
            Objects.requireNonNull(response);
            callback.onConsumerLoaded(response);
        }
    }
}
