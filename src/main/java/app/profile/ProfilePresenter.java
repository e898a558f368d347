package app.profile;

import android.content.Context;
import android.text.TextUtils;

import app.complaint.ProfileView;
import app.complaint.UserIdInput;

import com.galmelia.tangedco.TangedcoApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.api.ApiService;
import network.api.PublicApiClient;

/**
 * The user's profile from the complaint service (view_profile); the result goes to the screen
 * given.
 */
public final class ProfilePresenter {
    private final Context context;
    private final ProfileView view;

    public ProfilePresenter(TangedcoApplication app, Context context, ProfileView view) {
        this.context = context;
        this.view = view;
    }

    /** userId: the complaint service's user id (a number), as its login gave it. */
    public void loadProfile(String userId) {
        if (TextUtils.isEmpty(userId) || !TextUtils.isDigitsOnly(userId)) {
            view.showServiceFailure();
            return;
        }
        PublicApiClient.INSTANCE.createService(ApiService.class, context)
                .getProfile(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(),
                        new UserIdInput(Integer.valueOf(userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onProfileLoaded, error -> view.showServiceFailure());
    }
}
