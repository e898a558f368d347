/*
 * Keeps the signed-in user's session values in shared preferences: onCreate hands the default
 * SharedPreferences to PrefStore and initialises SecureStrings, and the setters and getters then
 * go through PrefStore under fixed keys, all values but the profile flag as encrypted strings.
 * Getters return an empty string when nothing is stored, and the consumer list is kept as a JSON
 * array produced by Gson. Cookies are read and removed straight from the default preferences under
 * PREF_COOKIES. clearSession removes the cookies and the session keys, but the key holding the
 * device ID is not among them.
 */
package com.galmelia.tangedco.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.core.PrefStore;
import app.core.SecureStrings;
import app.model.Consumer;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class TnebApplication extends Application {

    static {
        new TnebApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // PrefStore and the cipher must be ready here, since Application.onCreate runs before any
        // activity calls the getters or setters below.
        PrefStore.init(PreferenceManager.getDefaultSharedPreferences(this));
        SecureStrings.initCipher();
    }

    private void clearConsumerList() {
        PrefStore.remove("_consumer_list");
    }

    /**
     * ************************************* Session CALLS ************************************
     */


    public void setUserFullName(String firstName, String lastName) {
        // ("A", "B") stores "A B", ("A", null) stores "A " with a trailing space, and two empty or
        // null parts store an empty string.
        StringBuilder userFullName = new StringBuilder();
        if (!TextUtils.isEmpty(firstName))
            userFullName.append(firstName).append(" ");

        if (!TextUtils.isEmpty(lastName))
            userFullName.append(lastName);

        PrefStore.putEncryptedString("_user_full_Name", userFullName.toString());
    }

    public void setUserName(String userName) {
        PrefStore.putEncryptedString("_user_name", userName);
    }

    public void setPassword(String password) {
        PrefStore.putEncryptedString("_password", password);
    }

    public void setServiceNo(String serviceNo) {
        PrefStore.putEncryptedString("_user_service_no", serviceNo);
    }

    /**
     * Also empties the cookie set and consumer list through clearCookies; the device ID saved by
     * setImeiNo is kept.
     */
    public void clearSession() {
        clearCookies();
        PrefStore.remove("_user_name");
        PrefStore.remove("_password");
        PrefStore.remove("_profile_image");
        PrefStore.remove("_user_service_no");
        PrefStore.remove("_user_full_Name");
        PrefStore.remove("_user_first_Name");
        PrefStore.remove("_mobile_no");
        PrefStore.remove("_email");
        PrefStore.remove("_pinCode");
        PrefStore.remove("_consumer_list");
        PrefStore.remove("_profile_updated");
        PrefStore.remove("_jsession_id");
        PrefStore.remove("_nuser");
    }

    public void clearCookies() {
        // Cookies are not written through PrefStore, so they are removed with an editor on the
        // default preferences directly.
        final SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        sharedPreferences.remove("PREF_COOKIES").apply();
        sharedPreferences.commit();
        clearConsumerList();
    }

    public String getPinCode() {
        // An empty result means no PIN is set; SplashActivity uses that to choose login over PIN
        // verification.
        return PrefStore.getEncryptedString("_pinCode", "");
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null; a
     * stored empty list comes back empty because Gson writes it as [].
     */
    public List<Consumer> getConsumerList() {
        String jsonData = PrefStore.getEncryptedString("_consumer_list", "");
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Consumer>>() {
            }.getType();
            return gson.fromJson(jsonData, type);
        }
        return null;
    }

    public String getMobileNo() {
        return PrefStore.getEncryptedString("_mobile_no", "");
    }

    public String getImeiNo() {
        return PrefStore.getEncryptedString("_imei_no", "");
    }

    public String getJsessionId() {
        return PrefStore.getEncryptedString("_jsession_id", "");
    }

    public String getNuser() {
        return PrefStore.getEncryptedString("_nuser", "");
    }

    public String getProfileImage() {
        return PrefStore.getEncryptedString("_profile_image", "");
    }

    public String getCookie() {
        // Returns the first string the set's iterator yields, or null when no cookies are stored;
        // the set is unordered, so which cookie comes first is not defined when there are several.
        HashSet<String> cookies = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getStringSet("PREF_COOKIES", new HashSet<String>());
        Iterator<String> iterator = cookies.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    public String getFirstName() {
        return PrefStore.getEncryptedString("_user_first_Name", "");
    }

    public String getFullName() {
        return PrefStore.getEncryptedString("_user_full_Name", "");
    }

    public String getUserName() {
        return PrefStore.getEncryptedString("_user_name", "");
    }

    public String getPassword() {
        return PrefStore.getEncryptedString("_password", "");
    }

    public String getServiceNo() {
        return PrefStore.getEncryptedString("_user_service_no", "");
    }

    public void setPinCode(String pinCode) {
        PrefStore.putEncryptedString("_pinCode", pinCode);
    }

    public void setConsumerList(List<Consumer> consumers) {
        Gson gson = new Gson();
        // The whole list becomes one JSON string, so each save replaces the earlier list
        // completely.
        PrefStore.putEncryptedString("_consumer_list", gson.toJson(consumers));
    }

    public void setMobileNo(String mobileNo) {
        PrefStore.putEncryptedString("_mobile_no", mobileNo);
    }

    public void setImeiNo(String imeiNo) {
        PrefStore.putEncryptedString("_imei_no", imeiNo);
    }

    public void setJsessionId(String jSessionId) {
        PrefStore.putEncryptedString("_jsession_id", jSessionId);
    }

    public void setNuser(String nUser) {
        PrefStore.putEncryptedString("_nuser", nUser);
    }

    public void setProfileImage(String imagePath) {
        PrefStore.putEncryptedString("_profile_image", imagePath);
    }

    public void setProfileUpdated(boolean val) {
        // Stored as a plain flag through putFlag rather than an encrypted string; clearSession
        // removes it too.
        PrefStore.putFlag("_profile_updated", val);
    }

    public void setEmail(String emailId) {
        PrefStore.putEncryptedString("_email", emailId);
    }

    public void setFirstName(String firstName) {
        PrefStore.putEncryptedString("_user_first_Name", firstName);
    }

}
