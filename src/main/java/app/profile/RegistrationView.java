/*
 * View contract for the sign-up screen: it shows a loaded or empty profile, has one error method
 * per failing field check in RegistrationPresenter, and reports the sign-up outcome.
 */
package app.profile;

import app.base.BaseView;
import app.model.ProfileDetail;

public interface RegistrationView extends BaseView {

    void showProfile(ProfileDetail profileDetail);

    void showEmptyProfile();

    void showFirstNameError();

    void showLastNameError();

    void showDobError();

    void showEmailEmptyError();

    void showInvalidEmailError();

    void showMobileEmptyError();

    void showMobileLengthError();

    void showAddressError();

    void showStateError();

    void showCountryError();

    void showPinError();

    void showPinLengthError();

    /**
     * Called after the sign-up request fails, once the loader has been hidden.
     */
    void onRegisterFailed();

    void onRegistered();
}
