/*
 * Receives the profile API's string result, decrypts it with SecureStrings, parses the JSON into a
 * ProfileResponse with Gson and passes it to the listener. Start events go to the listener
 * unchanged, and errors are routed to onRegisterError.
 */
package app.profile;

import app.core.SecureStrings;
import app.model.ProfileResponse;
import app.net.ApiCallback;
import app.net.ApiError;

import com.google.gson.Gson;
public final class ProfileResponseCallback implements ApiCallback<String> {

    final RegistrationContract.ProfileListener callback;

    ProfileResponseCallback(RegistrationContract.ProfileListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null)
            callback.onStart();
    }

    @Override
    public void onError(ApiError t) {
        if (callback != null) {
            callback.onRegisterError(t);
        }
    }

    @Override
    public void onSuccess(String t) {
        // Decryption and parsing run even when callback is null; only the delivery is guarded.
        String deEncryptedResponse = SecureStrings.decrypt(t);
        ProfileResponse profileResponse = new Gson().fromJson(deEncryptedResponse, ProfileResponse.class);
        if (callback != null) {
            callback.onProfileLoaded(profileResponse);
        }
    }
}
