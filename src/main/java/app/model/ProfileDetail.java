/*
 * Holds one user profile as Gson reads it: name parts, dob, gender, marital and occupation fields,
 * contact details, and a residential address split into address, state, country and resPin
 * strings. Every field is a String with a plain getter, so each absent key reads as null. As a
 * BaseResponse, each entry also carries its own status fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public final class ProfileDetail extends BaseResponse {
    @SerializedName("dob")
    private String dob;
    /**
     * Keys here are camelCase, such as "emailId", unlike the lower-case "emailid" read by
     * AppUpdateInfo, so the two classes cannot share one mapping.
     */
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("marital")
    private String marital;
    @SerializedName("mobileno")
    private String mobileNo;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("resAdd")
    private String resAddress;
    @SerializedName("resCountry")
    private String resCountry;
    @SerializedName("resPin")
    private String resPin;
    @SerializedName("resState")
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
