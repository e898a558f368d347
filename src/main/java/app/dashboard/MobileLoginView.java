package app.dashboard;

import app.complaint.model.MobileResponse;

/**
 * Screen side of the complaint service login: the user id it hands back, or a failure.
 */
public interface MobileLoginView {
    void onOtpSent(MobileResponse mobileOtpResponse);

    /** The service could not be reached. */
    void onNetworkError();

    /** The service refused the number. */
    void showError();
}
