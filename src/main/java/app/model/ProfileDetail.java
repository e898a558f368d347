package app.model;

import h5.c_2;

/**
 * Profile fields are all strings, including dob and resPin, so no format is checked here. The keys
 * mix camelCase such as emailId and resAdd with lowercase such as dob and mobileno.
 */
public final class ProfileDetail extends BaseResponse {
    @c_2("dob")
    private String dob;
    @c_2("emailId")
    private String emailId;
    @c_2("firstName")
    private String firstName;
    @c_2("gender")
    private String gender;
    @c_2("lastName")
    private String lastName;
    @c_2("marital")
    private String marital;
    @c_2("mobileno")
    private String mobileNo;
    @c_2("occupation")
    private String occupation;
    @c_2("resAdd")
    private String resAddress;
    @c_2("resCountry")
    private String resCountry;
    @c_2("resPin")
    private String resPin;
    @c_2("resState")
    private String resState;

    public final String getDob() {
        return this.dob;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMarital() {
        return this.marital;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final String getOccupation() {
        return this.occupation;
    }

    public final String getResAddress() {
        return this.resAddress;
    }

    public final String getResCountry() {
        return this.resCountry;
    }

    public final String getResPin() {
        return this.resPin;
    }

    public final String getResState() {
        return this.resState;
    }
}
