package app.complaint;

import app.complaint.model.ProfileResponse;

/**
 * Screen side of the complaint service's profile (view_profile): the profile, or a failure.
 */
public interface ProfileView {
    void onProfileLoaded(ProfileResponse profileResponse);

    /** No profile: the user id is not the service's, or the service could not be reached. */
    void showServiceFailure();
}
