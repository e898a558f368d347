/*
 * Sits between ProfileView and ProfileDataSource. loadUser and changeEmail show progress and start
 * a request, and the four listener callbacks hide progress and pass the result to the view. The
 * presenter passes itself as the listener, so every result comes back to this object. Email input
 * is checked locally before any request, and each view call is guarded against a null view.
 */
package app.profile2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.model.BaseResponse;
import app.model.EmailListResponse;
import app.net.ApiError;

import kotlin.jvm.internal.Intrinsics;
public final class ProfilePresenter extends BaseDelegate implements ProfileDataSource.ProfileListener, ProfileDataSource.EmailChangeListener {
    private final MainApplication app;
    private final Context context;

    private ProfileDataSource dataSource;
    private ProfileView view;

    /**
     * The data source is always a new ProfileRepository, and nothing in this class replaces it.
     */
    public ProfilePresenter(MainApplication mApp, Context context, ProfileView view) {
        super(view);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.app = mApp;
        this.context = context;
        this.view = view;
        this.dataSource = new ProfileRepository();
    }

    /**
     * userId gets no local checks. Progress is shown first, then the repository answers through
     * onUserLoaded or onUserLoadError.
     */
    public final void loadUser(String userId) {
        ProfileView profileView = this.view;
        if (profileView != null) {
            Intrinsics.checkNotNull(profileView);
            profileView.showProgress();
        }
        ProfileDataSource profileDataSource = this.dataSource;
        Intrinsics.checkNotNull(profileDataSource);
        profileDataSource.fetchUser(this.context, userId, this);
    }

    /**
     * If isValidEmail fails, it has already shown the error, and no progress is shown and no
     * request sent, so no callback follows.
     */
    public final void changeEmail(String userId, String emailId) {
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        if (isValidEmail(emailId)) {
            ProfileView profileView = this.view;
            if (profileView != null) {
                Intrinsics.checkNotNull(profileView);
                profileView.showProgress();
            }
            ProfileDataSource profileDataSource = this.dataSource;
            Intrinsics.checkNotNull(profileDataSource);
            profileDataSource.changeEmail(this.context, userId, emailId, this);
        }
    }

    private final boolean isValidEmail(String emailId) {
        if (TextUtils.isEmpty(emailId)) {
            ProfileView profileView = this.view;
            if (profileView != null) {
                Intrinsics.checkNotNull(profileView);
                profileView.showEmptyEmailError();
            }
            return false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            return true;
        } else {
            ProfileView profileView2 = this.view;
            if (profileView2 != null) {
                Intrinsics.checkNotNull(profileView2);
                profileView2.showEmailError();
            }
            return false;
        }
    }

    @Override // app.profile2.ProfileDataSource.ProfileListener
    public void onUserLoaded(EmailListResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ProfileView profileView = this.view;
        if (profileView != null) {
            Intrinsics.checkNotNull(profileView);
            // Progress is hidden before the data is shown, pairing with the showProgress call in
            // loadUser.
            profileView.hideProgress2();
            ProfileView profileView2 = this.view;
            Intrinsics.checkNotNull(profileView2);
            profileView2.showUser(response.getEmailDetails());
        }
    }

    @Override // app.profile2.ProfileDataSource.ProfileListener
    public void onUserLoadError(ApiError error) {
        ProfileView profileView = this.view;
        if (profileView != null) {
            Intrinsics.checkNotNull(profileView);
            profileView.hideProgress2();
            ProfileView profileView2 = this.view;
            Intrinsics.checkNotNull(profileView2);
            // On a load error the view gets an empty list, so it shows no entries rather than a
            // separate error state.
            profileView2.showUser(new ArrayList<>());
        }
    }

    @Override // app.profile2.ProfileDataSource.EmailChangeListener
    public void onEmailChanged(BaseResponse response) {
        ProfileView profileView = this.view;
        if (profileView != null) {
            Intrinsics.checkNotNull(profileView);
            profileView.hideProgress2();
            ProfileView profileView2 = this.view;
            Intrinsics.checkNotNull(profileView2);
            // Nothing is reloaded here; the view is only told that the change succeeded.
            profileView2.showEmailChanged();
        }
    }

    @Override // app.profile2.ProfileDataSource.EmailChangeListener
    public void onEmailChangeError(ApiError error) {
        ProfileView profileView = this.view;
        if (profileView != null) {
            Intrinsics.checkNotNull(profileView);
            profileView.hideProgress2();
            ProfileView profileView2 = this.view;
            Intrinsics.checkNotNull(profileView2);
            profileView2.showChangeError();
        }
    }
}
