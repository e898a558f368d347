/*
 * Declares two profile operations, loading a user's email details and changing the email. Each
 * answers through its own listener with either a result or an ApiError.
 */
package app.profile2;

import android.content.Context;

import app.base.BaseCallback;
import app.model.BaseResponse;
import app.model.EmailListResponse;
import app.net.ApiError;

public interface ProfileDataSource {
    void fetchUser(Context context, String userId, ProfileListener profileListener);

    void changeEmail(Context context, String userId, String emailId, EmailChangeListener emailChangeListener);

    /**
     * Both listeners extend BaseCallback, so the repository can also forward onStart to them.
     */
    public interface EmailChangeListener extends BaseCallback {
        void onEmailChanged(BaseResponse baseResponse);

        void onEmailChangeError(ApiError apiError);
    }

    public interface ProfileListener extends BaseCallback {
        void onUserLoaded(EmailListResponse emailListResponse);

        void onUserLoadError(ApiError apiError);
    }
}
