package app.ui;

import android.content.SharedPreferences;

/**
 * The application's own settings: keys of the values TangedcoApplication keeps, the cookie key
 * and the address uploaded complaint images are read from.
 */
public final class AppConfig {

    public static final String cookiesPrefKey = "PREF_COOKIES";

    public static final Companion companion = new Companion();

    private SharedPreferences prefs;

    public void init(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Uploaded images are the base followed by the stored name; a setting points it elsewhere. */
    public static String imageBaseUrl() {
        return System.getProperty("tangedco.image.url", "https://service.example/public/images/");
    }

    public static final class Companion {
        private Companion() {
        }

        public String getBaseUrl() {
            return imageBaseUrl();
        }
    }

    public static final class Prefs {
        public static String cookieKey() {
            return cookiesPrefKey;
        }
    }

    public static final class Keys {
        public static String masterListKey() { return "_master_list"; }
        public static String latitudeKey() { return "_latitude"; }
        public static String longitudeKey() { return "_longitude"; }
        public static String userNameKey() { return "_user_name2"; }
        public static String profileKey() { return "_my_profile"; }
        public static String masterInfoKey() { return "_master_info"; }
        public static String userIdKey() { return "_user_id"; }
        public static String authTokenKey() { return "_auth_token"; }
    }
}
