/*
 * Issues the profile and sign-up API calls. Each method obtains an ApiService from ApiClient for
 * the given context and hands the call to ApiCall.subscribeAndDecode, along with a callback that
 * decrypts and parses the reply for the listener. Sign-up data is sent as the single string
 * produced by buildPayload.
 */
package app.profile;

import android.content.Context;

import app.core.SecureStrings;
import app.net.ApiCall;
import app.net.ApiClient;
import app.net.ApiService;

public final class RegistrationService implements RegistrationContract {

    @Override
    public void fetchProfile(Context context, ProfileListener callback) {
        // A service is obtained from ApiClient on every request.
        ApiService service = ApiClient.createService(ApiService.class,context);
        ApiCall.subscribeAndDecode(service.displayprofiledetailapp(), new ProfileResponseCallback(callback));
    }

    @Override
    public void register(Context context, String firstName, String lastName,
                         String gender, String dateOfBirth, String maritalStatus, String occupation,
                         String emailId, String mobileNo, String address, String state,
                         String country, String pinCode, SignUpListener callback) {
        String response = buildPayload(firstName, lastName, gender, dateOfBirth, maritalStatus, occupation,
                emailId, mobileNo, address, state, country, pinCode);
        ApiService service = ApiClient.createService(ApiService.class,context);
        ApiCall.subscribeAndDecode(service.editprofileapp(response), new SignUpResponseCallback(callback));
    }

    /**
     * Builds key=value strings in a fixed order and passes them all to SecureStrings.encryptAll.
     * The phone field and the four office address fields are always the literal NA. Values are
     * concatenated as they are, so a null argument becomes the text "null", for example
     * "fname=null".
     */
    private String buildPayload(String firstName, String lastName,
                                String gender, String dateOfBirth, String maritalStatus, String occupation,
                                String emailId, String mobileNo, String address, String state,
                                String country, String pinCode) {
        return SecureStrings.encryptAll(
                "fname=" + firstName,
                "lname=" + lastName,
                "emailid=" + emailId,
                "dob=" + dateOfBirth,
                "gender=" + gender,
                "mstat=" + maritalStatus,
                "occupation=" + occupation,
                "radd=" + address,
                "rpin=" + pinCode,
                "rstate=" + state,
                "rcountry=" + country,
                "rphno=NA",
                "rmobno=" + mobileNo,
                "oadd=NA",
                "opin=NA",
                "ostate=NA",
                "ocountry=NA");
    }

}
