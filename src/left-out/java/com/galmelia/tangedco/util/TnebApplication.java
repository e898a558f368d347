package com.galmelia.tangedco.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmelia.tangedco.services.models.Consumer;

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
        PrefUtils.init(PreferenceManager.getDefaultSharedPreferences(this));
        AppInitializer.init();
    }

    private void clearConsumerList() {
        PrefUtils.remove("_consumer_list");
    }

    /**
     * ************************************* Session CALLS ************************************
     */


    public void setUserFullName(String firstName, String lastName) {
        StringBuilder userFullName = new StringBuilder();
        if (!TextUtils.isEmpty(firstName))
            userFullName.append(firstName).append(" ");

        if (!TextUtils.isEmpty(lastName))
            userFullName.append(lastName);

        PrefUtils.putString("_user_full_Name", userFullName.toString());
    }

    public void setUserName(String userName) {
        PrefUtils.putString("_user_name", userName);
    }

    public void setPassword(String password) {
        PrefUtils.putString("_password", password);
    }

    public void setServiceNo(String serviceNo) {
        PrefUtils.putString("_user_service_no", serviceNo);
    }

    public void clearSession() {
        clearCookies();
        PrefUtils.remove("_user_name");
        PrefUtils.remove("_password");
        PrefUtils.remove("_profile_image");
        PrefUtils.remove("_user_service_no");
        PrefUtils.remove("_user_full_Name");
        PrefUtils.remove("_user_first_Name");
        PrefUtils.remove("_mobile_no");
        PrefUtils.remove("_email");
        PrefUtils.remove("_pinCode");
        PrefUtils.remove("_consumer_list");
        PrefUtils.remove("_profile_updated");
    }

    public void clearCookies() {
        final SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        sharedPreferences.remove("PREF_COOKIES").apply();
        sharedPreferences.commit();
        clearConsumerList();
    }

    public String getPinCode() {
        return PrefUtils.getString("_pinCode", "");
    }

    public List<Consumer> getConsumerList() {
        String jsonData = PrefUtils.getString("_consumer_list", "");
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Consumer>>() {
            }.getType();
            return gson.fromJson(jsonData, type);
        }
        return null;
    }

    public String getMobileNo() {
        return PrefUtils.getString("_mobile_no", "");
    }

    public String getImeiNo() {
        return PrefUtils.getString("_imei_no", "");
    }

    public String getJsessionId() {
        return PrefUtils.getString("_jsession_id", "");
    }

    public String getNuser() {
        return PrefUtils.getString("_nuser", "");
    }

    public String getProfileImage() {
        return PrefUtils.getString("_profile_image", "");
    }

    public String getCookie() {
        HashSet<String> cookies = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getStringSet("PREF_COOKIES", new HashSet<String>());
        Iterator<String> iterator = cookies.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    public String getFirstName() {
        return PrefUtils.getString("_user_first_Name", "");
    }

    public String getFullName() {
        return PrefUtils.getString("_user_full_Name", "");
    }

    public String getUserName() {
        return PrefUtils.getString("_user_name", "");
    }

    public String getPassword() {
        return PrefUtils.getString("_password", "");
    }

    public String getServiceNo() {
        return PrefUtils.getString("_user_service_no", "");
    }

    public void setPinCode(String pinCode) {
        PrefUtils.putString("_pinCode", pinCode);
    }

    public void setConsumerList(List<Consumer> consumers) {
        Gson gson = new Gson();
        PrefUtils.putString("_consumer_list", gson.toJson(consumers));
    }

    public void setMobileNo(String mobileNo) {
        PrefUtils.putString("_mobile_no", mobileNo);
    }

    public void setImeiNo(String imeiNo) {
        PrefUtils.putString("_imei_no", imeiNo);
    }

    public void setJsessionId(String jSessionId) {
        PrefUtils.putString("_jsession_id", jSessionId);
    }

    public void setNuser(String nUser) {
        PrefUtils.putString("_nuser", nUser);
    }

    public void setProfileImage(String imagePath) {
        PrefUtils.putString("_profile_image", imagePath);
    }

    public void setProfileUpdated(boolean val) {
        PrefUtils.putBoolean("_profile_updated", val);
    }

    public void setEmail(String emailId) {
        PrefUtils.putString("_email", emailId);
    }

    public void setFirstName(String firstName) {
        PrefUtils.putString("_user_first_Name", firstName);
    }

}
