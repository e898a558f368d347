/*
 * Contract for five asynchronous requests, each reporting through its own callback interface with
 * one success method and one error method. Every callback extends BaseCallback, whose onStart the
 * handlers also forward. AuthPresenter implements all five callbacks, and AuthRepositoryImpl
 * supplies the requests.
 */
package app.auth;

import android.content.Context;

import app.base.BaseCallback;
import app.model.AppUpdateInfo;
import app.model.BaseResponse;
import app.net.ApiError;

public interface AuthRepository {

    void fetchDetails(Context context, String param, DetailsCallback observer);

    void changePassword(Context context, String userName, String password, PasswordChangeCallback callback);

    void login(Context context, String mobileNo, String imeiNo, LoginCallback callback);

    void fetchUserInfo(Context context, ProfileCallback callback);

    void updateStatus(Context context, String token, String serviceNo, StatusCallback callback);

    interface DetailsCallback extends BaseCallback  {
        void onDetailsLoaded(BaseResponse response);
        void onDetailsError(ApiError error);
    }

    interface PasswordChangeCallback extends BaseCallback {
        void onPasswordChanged(BaseResponse response);
        void onPasswordChangeError(ApiError error);
    }

    /**
     * Login success carries an AppUpdateInfo, while the other four success methods receive a
     * BaseResponse; its error method is named handleError.
     */
    interface LoginCallback extends BaseCallback {
        void handleLoginResponse(AppUpdateInfo response);
        void handleError(ApiError error);
    }

    interface ProfileCallback extends BaseCallback  {
        void onProfileLoaded(BaseResponse response);
        void onProfileError(ApiError error);
    }

    interface StatusCallback extends BaseCallback {
        void onStatusUpdated(BaseResponse response);
        void onStatusError(ApiError error);
    }
}
