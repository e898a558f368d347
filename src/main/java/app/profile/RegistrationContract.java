package app.profile;

import android.content.Context;

import app.base.BaseCallback;
import app.model.BaseResponse;
import app.model.ProfileResponse;
import app.net.ApiError;

/**
 * The profile requests: the signed-in user's profile (displayprofiledetailapp) and its update
 * (editprofileapp). A failed load arrives as onRegisterError, a failed update as onProfileError.
 */
public interface RegistrationContract {

    void fetchProfile(Context context, ProfileListener callback);

    void register(Context context, String firstName, String lastName,
                  String gender, String dateOfBirth, String maritalStatus, String occupation,
                  String emailId, String mobileNo, String address, String state,
                  String country, String pinCode, SignUpListener callback);

    interface ProfileListener extends BaseCallback {
        void onProfileLoaded(ProfileResponse response);

        void onRegisterError(ApiError error);
    }

    interface SignUpListener extends BaseCallback {
        void onRegistered(BaseResponse response);

        void onProfileError(ApiError error);
    }
}
