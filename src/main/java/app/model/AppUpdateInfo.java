/*
 * Holds a server response that adds version fields and contact fields to the status fields of
 * BaseResponse. Gson fills each field from the JSON key named in its annotation, and the getters
 * only read them back. Every field is a String, so a key missing from the JSON leaves its getter
 * returning null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public final class AppUpdateInfo extends BaseResponse {
    @SerializedName("andver")
    private String andVer;
    @SerializedName("emailid")
    private String emailId;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("mobno")
    private String mobileNo;
    @SerializedName("nsc")
    private String nsc;
    @SerializedName("serviceno")
    private String serviceNo;
    @SerializedName("verid")
    private String verId;
    @SerializedName("vermsg")
    private String verMsg;

    public final String getAndVer() {
        return this.andVer;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final String getNsc() {
        return this.nsc;
    }

    public final String getServiceNo() {
        return this.serviceNo;
    }

    public final String getVerId() {
        return this.verId;
    }

    public final String getVerMsg() {
        return this.verMsg;
    }
}
