/*
 * Bridges a raw ApiCallback<String> to a MemberCallback. It forwards start and error events, and
 * it decrypts a success body and parses it into a ServiceDetail. A null parse result reaches
 * onMemberLoaded unchecked.
 */
package app.consumer;

import app.model.ServiceDetail;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
import app.core.SecureStrings;

public final class MemberCallbackAdapter implements ApiCallback<String> {
    final ConsumerService.MemberCallback callback;

    MemberCallbackAdapter(ConsumerService.MemberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onError(ApiError error) {
        if (callback != null) callback.onMemberError(error);
    }

    @Override
    public void onSuccess(String encrypted) {
        String json = SecureStrings.decrypt(encrypted);
        ServiceDetail response = new Gson().fromJson(json, ServiceDetail.class);
        if (callback != null) callback.onMemberLoaded(response);
    }
}
