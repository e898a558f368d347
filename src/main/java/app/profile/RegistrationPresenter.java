/*
 * Serves both profile display and sign-up. loadProfile and register call RegistrationService,
 * which answers through the ProfileListener and SignUpListener methods here. Each constructor sets
 * only one of registrationView or profileView, so every callback null-checks both views and
 * updates whichever exists. Successful loads and sign-ups copy name, mobile and email into
 * MainApplication. detach() clears the service and views, so later callbacks touch no view;
 * loadProfile and register use the service without a null check and must not run after it.
 */
package app.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.model.BaseResponse;
import app.model.ProfileDetail;
import app.model.ProfileResponse;
import app.net.ApiError;

public final class RegistrationPresenter extends BaseDelegate implements RegistrationContract.ProfileListener, RegistrationContract.SignUpListener {

    private MainApplication app;
    private Context context;
    private RegistrationView registrationView;
    private RegistrationContract service;
    private ProfileView profileView;

    /**
     * Saved by register() after validation and read back in onRegistered(), which takes these
     * values from here rather than from the response.
     */
    private String firstName;
    private String lastName;
    private String emailId;
    private String mobileNo;

    /**
     * Sign-up screen constructor; profileView stays null.
     */
    public RegistrationPresenter(MainApplication mApp, Context context, RegistrationView registrationView) {
        super(registrationView);
        this.context = context;
        this.registrationView = registrationView;
        this.service = new RegistrationService();
        this.app = mApp;
    }

    /**
     * Profile screen constructor; registrationView stays null.
     */
    public RegistrationPresenter(MainApplication mApp, Context context, ProfileView profileView) {
        super(profileView);
        this.context = context;
        this.profileView = profileView;
        this.service = new RegistrationService();
        this.app = mApp;
    }

    @Override
    public void detach() {
        this.service = null;
        this.profileView = null;
        this.registrationView = null;
    }

    public void loadProfile() {
        if (profileView != null) {
            profileView.showLoader();
        }

        if (registrationView != null) {
            registrationView.showLoader();
        }

        // The loader stays shown until onProfileLoaded or onRegisterError hides it.
        service.fetchProfile(context, this);
    }

    @Override
    public void onProfileLoaded(ProfileResponse profileResponse) {
        // Only the first ProfileDetail is used. A null or empty list leaves the app data untouched
        // and leads to the empty profile below. setFullName receives the last name before the
        // first name.
        if (profileResponse.getProfileDetails() != null && profileResponse.getProfileDetails().size() > 0) {
            ProfileDetail profileDetail = profileResponse.getProfileDetails().get(0);
            app.setUserMobileNo(profileDetail.getMobileNo());
            app.setFirstName(profileDetail.getFirstName());
            app.setFullName(profileDetail.getLastName(), profileDetail.getFirstName());
            app.setEmail(profileDetail.getEmailId());
        }

        if (profileView != null) {
            profileView.hideLoader();

            if (profileResponse.getProfileDetails() != null && profileResponse.getProfileDetails().size() > 0) {
                profileView.showProfile(profileResponse.getProfileDetails().get(0));
            } else {
                profileView.showEmptyProfile();
            }
        }

        if (registrationView != null) {
            registrationView.hideLoader();

            if (profileResponse.getProfileDetails() != null && profileResponse.getProfileDetails().size() > 0) {
                registrationView.showProfile(profileResponse.getProfileDetails().get(0));
            } else {
                registrationView.showEmptyProfile();
            }
        }
    }

    @Override
    public void onRegisterError(ApiError error) {
        if (profileView != null) {
            profileView.hideLoader();
            profileView.showEmptyProfile();
        }

        if (registrationView != null) {
            registrationView.hideLoader();
            registrationView.showEmptyProfile();
        }
    }

    public void register(String firstName, String lastName,
                         String gender, String dateOfBirth, String maritalStatus, String occupation,
                         String emailId, String mobileNo, String address, String state,
                         String country, String pinCode) {


        // Returns without a loader or request when validation fails; the view has already been
        // shown the error for the first failing field.
        if (!validateInput(firstName, lastName, dateOfBirth, emailId, mobileNo, address, state, country, pinCode)) {
            return;
        }

        // Stored only after validation passes, so onRegistered never sees values that failed the
        // checks.
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailId = emailId;
        this.mobileNo = mobileNo;


        if (registrationView != null) {
            registrationView.showLoader();
        }

        service.register(context, firstName, lastName, gender, dateOfBirth, maritalStatus, occupation,
                emailId, mobileNo, address, state, country, pinCode, this);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one error is
     * shown. Gender, marital status and occupation are not checked. Length checks count characters
     * exactly, with no digit test: mobile "98765" has 5 characters and triggers
     * showMobileLengthError, and pin "56001" triggers showPinLengthError.
     */
    private boolean validateInput(String firstName, String lastName, String dob, String emailId, String mobile, String address, String state, String country, String pin) {

        if (TextUtils.isEmpty(firstName)) {
            if (registrationView != null) registrationView.showFirstNameError();
            return false;
        }

        if (TextUtils.isEmpty(lastName)) {
            if (registrationView != null) registrationView.showLastNameError();
            return false;
        }

        if (TextUtils.isEmpty(dob)) {
            if (registrationView != null) registrationView.showDobError();
            return false;
        }

        if (TextUtils.isEmpty(emailId)) {
            if (registrationView != null) registrationView.showEmailEmptyError();
            return false;
        }

        // The format is tested only after the empty check, so an empty email gets the empty error
        // rather than the format error.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            if (registrationView != null) registrationView.showInvalidEmailError();
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            if (registrationView != null) registrationView.showMobileEmptyError();
            return false;
        }

        if (mobile.length() != 10) {
            if (registrationView != null) registrationView.showMobileLengthError();
            return false;
        }

        if (TextUtils.isEmpty(address)) {
            if (registrationView != null) registrationView.showAddressError();
            return false;
        }

        if (TextUtils.isEmpty(state)) {
            if (registrationView != null) registrationView.showStateError();
            return false;
        }

        if (TextUtils.isEmpty(country)) {
            if (registrationView != null) registrationView.showCountryError();
            return false;
        }

        if (TextUtils.isEmpty(pin)) {
            if (registrationView != null) registrationView.showPinError();
            return false;
        }

        if (pin.length() != 6) {
            if (registrationView != null) registrationView.showPinLengthError();
            return false;
        }

        return true;
    }

    @Override
    public void onProfileError(ApiError error) {
        if (registrationView != null) {
            registrationView.hideLoader();
            registrationView.onRegisterFailed();
        }
    }

    @Override
    public void onRegistered(BaseResponse baseResponse) {
        // Uses the fields saved in register(); the response body is not inspected.
        app.setFirstName(firstName);
        app.setFullName(lastName, firstName);
        app.setUserMobileNo(mobileNo);
        app.setEmail(emailId);

        if (registrationView != null) {
            registrationView.hideLoader();
            registrationView.onRegistered();
        }
    }

}
