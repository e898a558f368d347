/*
 * Implements ProfileDataSource over the network. Each call encrypts its inputs with SecureStrings,
 * sends them through an ApiService from ApiClient, and receives a string back. On success the
 * string is decrypted and parsed with Gson into the response model before it reaches the listener.
 * onStart and errors are forwarded as they come, and every forward is skipped when the listener is
 * null.
 */
package app.profile2;

import android.content.Context;

import app.base.BaseCallback;
import app.core.SecureStrings;
import app.model.BaseResponse;
import app.model.EmailListResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
public final class ProfileRepository implements ProfileDataSource {

    public ProfileRepository() {
    }

    @Override // app.profile2.ProfileDataSource
    public void fetchUser(Context context, String userId, final ProfileListener listener) {
        // The user id goes out only as one encrypted string to uemaildetail.
        String encString = SecureStrings.encryptAll(userId);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.uemaildetail(encString), new ApiCallback<String>() {
            @Override // app.net.ApiCallback
            public void onStart() {
                // onStart is declared on BaseCallback, which both listener types extend, so the
                // same forward serves either request.
                BaseCallback baseCallback = listener;
                if (baseCallback != null) {
                    baseCallback.onStart();
                }
            }

            @Override // app.net.ApiCallback
            public void onError(ApiError error) {
                ProfileListener profileListener = listener;
                if (profileListener != null) {
                    profileListener.onUserLoadError(error);
                }
            }

            @Override // app.net.ApiCallback
            public void onSuccess(String data) {
                // Decrypt first, because Gson needs the plain JSON text.
                String decryptedJson = SecureStrings.decrypt(data);
                Gson parser = new Gson();
                EmailListResponse response = parser.fromJson(decryptedJson, EmailListResponse.class);
                ProfileListener profileListener = listener;
                if (profileListener != null) {
                    // Gson returns null for an empty document. This check then throws instead of
                    // passing null to onUserLoaded.
                    Intrinsics.checkNotNull(response);
                    profileListener.onUserLoaded(response);
                }
            }
        });
    }

    @Override // app.profile2.ProfileDataSource
    public void changeEmail(Context context, String userId, String emailId, final EmailChangeListener listener) {
        // Both values are packed into a single encrypted string for uemail, userId first and then
        // emailId.
        String encString = SecureStrings.encryptAll(userId, emailId);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.uemail(encString), new ApiCallback<String>() {
            @Override // app.net.ApiCallback
            public void onStart() {
                BaseCallback baseCallback = listener;
                if (baseCallback != null) {
                    baseCallback.onStart();
                }
            }

            @Override // app.net.ApiCallback
            public void onError(ApiError error) {
                EmailChangeListener emailChangeListener = listener;
                if (emailChangeListener != null) {
                    emailChangeListener.onEmailChangeError(error);
                }
            }

            @Override // app.net.ApiCallback
            public void onSuccess(String data) {
                String decryptedJson = SecureStrings.decrypt(data);
                Gson parser = new Gson();
                // Parsed only as a BaseResponse and handed to the listener as it is.
                BaseResponse response = parser.fromJson(decryptedJson, BaseResponse.class);
                EmailChangeListener emailChangeListener = listener;
                if (emailChangeListener != null) {
                    emailChangeListener.onEmailChanged(response);
                }
            }
        });
    }
}
