/*
 * Bridges a raw ApiCallback<String> to a StatusCallback. It splits one decrypted
 * ConsumerGroupResponse into three outcomes: loaded, a pending message, or an error. A body that
 * parses to a failure is delivered through onStatusError, the same path as a transport failure.
 */
package app.consumer;

import app.model.ConsumerGroupResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

public final class StatusCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.StatusCallback callback;

    StatusCallbackAdapter(ConsumerService.StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onStatusError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        // Unlike the other adapters, this one skips decryption and parsing entirely when there is
        // no callback. A parse that yields no object throws NullPointerException at the isSuccess
        // check.
        if (callback != null) {
            String json = SecureStrings.decrypt(encrypted);
            ConsumerGroupResponse response = new Gson().fromJson(json, ConsumerGroupResponse.class);
            // isSuccess is checked before isPendingStatus. A response with neither flag ends in
            // onStatusError, carrying its message wrapped in a Throwable.
            if (response.isSuccess()) {
                callback.onStatusLoaded(response);
            } else if (response.isPendingStatus()) {
                callback.onStatusMessage(response.getMessage());
            } else {
                callback.onStatusError(ApiError.fromThrowable(new Throwable(response.getMessage())));
            }
        }
    }
}
