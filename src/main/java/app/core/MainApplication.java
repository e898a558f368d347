/*
 * On start, the application sets up the preference store and the shared string cipher, then offers
 * the signed-in session as typed getters and setters. Most values go through PrefStore, which
 * encrypts both the key name and the value. Flags keep an encrypted key but a plain value, and the
 * bottom-icon number uses a plain key and a plain value. Cookies are read and removed directly in
 * the default preferences under a plain key. onCreate must run before any accessor, because
 * PrefStore's preferences and cipher stay null until init.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.model.Consumer;

public class MainApplication extends Application {

    public static final Companion Companion = new Companion();
    private static final MainApplication instance = new MainApplication();

    @Override
    public void onCreate() {
        super.onCreate();
        // PrefStore.init builds its own AesCipher with 512 iterations, separate from
        // SecureStrings' cipher with 65536; the two derive different keys, so each can read only
        // its own output.
        PrefStore.init(PreferenceManager.getDefaultSharedPreferences(this));
        SecureStrings.initCipher();
    }

    // Set Current Session
    public final void setUserIdentifier(String value) {
        PrefStore.putEncryptedString("_nuser", value);
    }

    public final void setOnboardFlag(Boolean value) {
        // Unboxing means a null value throws NullPointerException here.
        PrefStore.putFlag("_onboard_flag", value.booleanValue());
    }

    public final void setProfileImage(String value) {
        PrefStore.putEncryptedString("_profile_image", value);
    }

    public final void setProfileUpdated(boolean value) {
        PrefStore.putFlag("_profile_updated", value);
    }

    public final void setEmail(String value) {
        PrefStore.putEncryptedString("_email", value);
    }

    public final void setFirstName(String value) {
        PrefStore.putEncryptedString("_user_first_Name", value);
    }

    /**
     * Example: ("A", "B") stores "A B", ("A", "") stores "A " with a trailing space, ("", "B")
     * stores "B", and two empty names store "".
     */
    public final void setFullName(String firstName, String lastName) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            builder.append(firstName);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(lastName)) {
            builder.append(lastName);
        }
        PrefStore.putEncryptedString("_user_full_Name", builder.toString());
    }

    public final void setMobileNo(String value) {
        PrefStore.putEncryptedString("_mobile_no", value);
    }

    public final void setUserName(String value) {
        PrefStore.putEncryptedString("_user_name", value);
    }

    public final void setPassword(String value) {
        PrefStore.putEncryptedString("_password", value);
    }

    public final void setServiceNo(String value) {
        PrefStore.putEncryptedString("_user_service_no", value);
    }

    /**
     * clearCookies also drops the consumer list, so "_consumer_list" is removed twice, and
     * removing an absent key has no effect. "_imei_no", "_onboard_flag" and "_bottom_icon_change"
     * are not in this list, so they survive clearSession.
     */
    public final void clearSession() {
        clearCookies();
        PrefStore.remove("_user_name");
        PrefStore.remove("_password");
        PrefStore.remove("_profile_image");
        PrefStore.remove("_user_service_no");
        PrefStore.remove("_user_full_Name");
        PrefStore.remove("_user_first_Name");
        PrefStore.remove("_mobile_no");
        PrefStore.remove("_user_mobile_no");
        PrefStore.remove("_email");
        PrefStore.remove("_pinCode");
        PrefStore.remove("_consumer_list");
        PrefStore.remove("_profile_updated");
        PrefStore.remove("_jsession_id");
        PrefStore.remove("_nuser");
    }

    /**
     * Cookies live in the default preferences under a plain key rather than through PrefStore, so
     * they are removed directly here.
     */
    public final void clearCookies() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.remove("PREF_COOKIES").apply();
        editor.commit();
        clearConsumerList();
    }

    /**
     * Stores the int under a plain key with a plain value, bypassing PrefStore's encryption;
     * getIntPref returns 0 when the key is absent.
     */
    private final void putIntPref(String key, int value) {
        SharedPreferences prefs = PrefStore.instance.getPreferences();
        prefs.edit().putInt(key, value).apply();
    }

    private final int getIntPref(String key) {
        SharedPreferences prefs = PrefStore.instance.getPreferences();
        return prefs.getInt(key, 0);
    }
    private final void clearConsumerList() {
        PrefStore.remove("_consumer_list");
    }

    // Getter
    public final String getPinCode() { return PrefStore.getEncryptedString("_pinCode", ""); }

    public final int getBottomIconChange() {
        return getIntPref("_bottom_icon_change");
    }

    /**
     * Returns null rather than an empty list when nothing is stored or decryption fails, because
     * getEncryptedString then yields "" and the parse is skipped, so callers must check for null.
     */
    public final List<Consumer> getConsumerList()
    {
        String consumerListString = PrefStore.getEncryptedString("_consumer_list", "");
        List<Consumer> consumerList = null;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(consumerListString)) {
            Type type = new ConsumerListType().getType();
            consumerList = gson.fromJson(consumerListString, type);
        }

        return consumerList;
    }

    public final String getImeiNo() { return PrefStore.getEncryptedString("_imei_no", ""); }

    public final String getJsessionId() { return PrefStore.getEncryptedString("_jsession_id", ""); }

    public final String getUserIdentifier() { return  PrefStore.getEncryptedString("_nuser", ""); }

    /**
     * False when the flag was never set.
     */
    public final Boolean getOnboardFlag() { return  PrefStore.getFlag("_onboard_flag"); }

    public final String getProfileImage() {
        return PrefStore.getEncryptedString("_profile_image", "");
    }

    /**
     * Returns the first element in the set's iteration order, which a HashSet leaves unspecified,
     * or null when no cookie is stored.
     */
    public final String getCookie() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        HashSet hashSet = (HashSet) defaultSharedPreferences.getStringSet("PREF_COOKIES", new HashSet());
        Iterator it = hashSet.iterator();
        if (it.hasNext()) {
            return (String) it.next();
        }
        return null;
    }

    public final String getFirstName() {
        return PrefStore.getEncryptedString("_user_first_Name", "");
    }

    public final String getFullName() {
        return PrefStore.getEncryptedString("_user_full_Name", "");
    }

    public final String getMobileNo() {
        return PrefStore.getEncryptedString("_mobile_no", "");
    }

    public final String getUserName() {
        return PrefStore.getEncryptedString("_user_name", "");
    }

    public final String getPassword() {
        return PrefStore.getEncryptedString("_password", "");
    }

    public final String getServiceNo() {
        return PrefStore.getEncryptedString("_user_service_no", "");
    }

    public final void setPinCode(String value) { PrefStore.putEncryptedString("_pinCode", value); }

    public final void setBottomIconChange(int value) { putIntPref("_bottom_icon_change", value); }

    /**
     * The list is stored as encrypted JSON; a null list serialises to "null", which
     * getConsumerList reads back as null.
     */
    public final void setConsumerList(List<Consumer> consumerList)
    {
        Gson gson = new Gson();
        String listString = gson.toJson(consumerList);
        PrefStore.putEncryptedString("_consumer_list", listString);
    }

    public final void setUserMobileNo(String value) {
        PrefStore.putEncryptedString("_user_mobile_no", value);
    }

    public final void setImeiNo(String value) { PrefStore.putEncryptedString("_imei_no", value); }

    public final void setJsessionId(String value) {
        PrefStore.putEncryptedString("_jsession_id", value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
