package app.model;

import h5.c_2;

/**
 * Every field, including andVer and verId, is text, so any version comparison has to parse them
 * first. Alongside the version data it carries the user's contact fields.
 */
public final class AppUpdateInfo extends BaseResponse {
    @c_2("andver")
    private String andVer;
    @c_2("emailid")
    private String emailId;
    @c_2("firstname")
    private String firstName;
    @c_2("mobno")
    private String mobileNo;
    @c_2("nsc")
    private String nsc;
    @c_2("serviceno")
    private String serviceNo;
    @c_2("verid")
    private String verId;
    @c_2("vermsg")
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
