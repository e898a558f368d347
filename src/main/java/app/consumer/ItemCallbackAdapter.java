/*
 * Bridges a raw ApiCallback<String> to an ItemCallback. It forwards start and error events, and it
 * decrypts a success body and parses it into a BaseResponse. There is no null check, so a parse
 * that yields no object reaches onItemLoaded as null.
 */
package app.consumer;

import app.model.BaseResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

public final class ItemCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.ItemCallback callback;

    ItemCallbackAdapter(ConsumerService.ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onItemError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        String json = SecureStrings.decrypt(encrypted);
        BaseResponse response = new Gson().fromJson(json, BaseResponse.class);
        if (callback != null) callback.onItemLoaded(response);
    }
}
