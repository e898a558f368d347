/*
 * Application subclass that keeps the app's session and cached data in the default
 * SharedPreferences through an AppConfig wrapper created in onCreate. Lists of complaint data and
 * complaint requests are stored as Gson JSON strings and read back with the two type-token
 * classes. The profile is stored as JSON passed through SecureStrings.encryptAll. Login status and
 * the service user name come from the inherited getMobileNo and are not stored here. Every
 * accessor goes through applicationData, so none of them works before onCreate has run.
 */
package com.galmelia.tangedco;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.complaint.model.ComplaintData;
import app.complaint.model.ComplaintRequest;
import app.complaint.model.ProfileResponse;

import com.google.gson.Gson;
import java.util.List;

import app.core.MainApplication;

import app.core.SecureStrings;

import app.ui.AppConfig;

public final class TangedcoApplication
        extends MainApplication {

    /* =========================
       CONSTANTS
       ========================= */

    private static String cookiesPrefKey = "PREF_COOKIES";
    private static String usernameKey = "USERNAME";
    private static String passwordKey = "PASSWORD";
    private static String storageBucketUrl = "gs://storage.example";

    private static String jsonContentType = "application/json";
    private static String jsonAcceptType = "application/json";
    private static String platformName = "Android";

    public static final String getJsonAcceptType() {
        return jsonAcceptType;
    }

    public static final String getJsonContentType() {
        return jsonContentType;
    }

    /**
     * Puts the two JSON media-type getters on an instance as well; each one delegates to the
     * static method of the same name.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() { }
        public final String getJsonAcceptType() {
            return TangedcoApplication.getJsonAcceptType();
        }
        public final String getJsonContentType() {
            return TangedcoApplication.getJsonContentType();
        }
    }

    /* =========================
       FIELDS
       ========================= */

    private AppConfig applicationData;

    /* =========================
       GETTERS / SETTERS
       ========================= */

    public final List<ComplaintData> getMasterInfoList() {
        // Using the empty string as the default means that a missing key and a stored empty value
        // both give null, not an empty list.
        String json = applicationData.getString(AppConfig.Keys.masterListKey(), "");
        if (TextUtils.isEmpty(json)) return null;
        // The anonymous-subclass token carries the element type, which a plain List.class would
        // lose, so Gson builds ComplaintData objects rather than maps.
        return new Gson().fromJson(json, new MasterInfoListTypeToken().getType());
    }

    public final void setMasterInfoList(List<ComplaintData> info) {
        // Gson writes a null list as the text null, which getMasterInfoList parses back to null;
        // the logout dialog calls this with null to clear the cache.
        String masterInfoString = new Gson().toJson(info);
        applicationData.putString(AppConfig.Keys.masterListKey(), masterInfoString);
    }

    public final void setLatitude(String latitude) {
        applicationData.putString(AppConfig.Keys.latitudeKey(), latitude);
    }

    public final void setLongitude(String longitude) {
        applicationData.putString(AppConfig.Keys.longitudeKey(), longitude);
    }

    public final void setUserName2(String userName) {
        applicationData.putString(AppConfig.Keys.userNameKey(), userName);
    }

    public final void setMyProfile(ProfileResponse myProfileResponce) {
        // The stored value is the encryptAll output of the profile JSON, not raw JSON, so any
        // reader has to reverse that before parsing.
        String encryptedData = SecureStrings.encryptAll(new Gson().toJson(myProfileResponce));
        applicationData.putString(AppConfig.Keys.profileKey(), encryptedData);
    }

    public final List<ComplaintRequest> getMasterProfileList() {
        // Reads the masterInfoKey entry, not masterListKey, with the same null result on a missing
        // or empty value as getMasterInfoList.
        String json = applicationData.getString(AppConfig.Keys.masterInfoKey(), "");
        if (TextUtils.isEmpty(json)) return null;
        return new Gson().fromJson(json, new ProfileListTypeToken().getType());
    }

    public final void setMasterProfileList(List<ComplaintRequest> masterInformation) {
        String masterInfoString = new Gson().toJson(masterInformation);
        applicationData.putString(AppConfig.Keys.masterInfoKey(), masterInfoString);
    }

    /**
     * The complaint service's user name: the logged-in mobile number, encrypted as the complaint
     * screens keep it (they decrypt it and send it as the mobile number).
     */
    public final String getUsername() {
        return SecureStrings.encryptAll(getMobileNo());
    }

    // Spelled getUserID: the framework's own Context.getUserId() (an int) holds the other spelling.
    public final String getUserID() {
        return applicationData.getString(AppConfig.Keys.userIdKey(), "");
    }

    public final void setUserId(String userName) {
        // Writes the same key that getUserID reads; the complaint activity decrypts that value
        // before loading the profile.
        applicationData.putString(AppConfig.Keys.userIdKey(), userName);
    }

    /**
     * 1 while a mobile number is logged in, else 0.
     */
    public final int getLoginStatus() {
        return TextUtils.isEmpty(getMobileNo()) ? 0 : 1;
    }

    public final String getAuthToken() {
        // Returns the empty string when no token is stored, so after logout's setAuthToken("") a
        // cleared token and a missing one read the same.
        return applicationData.getString(AppConfig.Keys.authTokenKey(), "");
    }

    public final void setAuthToken(String userName) {
        applicationData.putString(AppConfig.Keys.authTokenKey(), userName);
    }

    /* =========================
       INIT
       ========================= */

    @Override
    public void onCreate() {
        super.onCreate();
        // Values live in this context's default preferences file, so they survive process restarts
        // until they are overwritten.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        applicationData = new AppConfig();
        applicationData.init(prefs);
    }
}
