/*
 * Wraps one SharedPreferences so that key names and string values are stored encrypted with one
 * shared AesCipher, while flags keep an encrypted key with a plain boolean. init must run first:
 * it builds the cipher with 512 PBKDF2 iterations and stores the preferences, and both stay null
 * until then. Since the cipher's output is deterministic, encrypting the same key name again
 * always finds the same entry.
 */
package app.core;

import android.content.SharedPreferences;

public final class PrefStore
{
    private static SharedPreferences prefs;
    private static   AesCipher cipher;

    public static final PrefStore instance = new PrefStore();

    private PrefStore() {
    }

    public static boolean getFlag(String key)
    {

        return instance.getPrefs().getBoolean(cipher.encrypt(key), false);

    }

    /**
     * The default value also passes through decrypt, so it comes back only if it is itself
     * ciphertext. Any failure, including an absent key with a plain default, yields "".
     */
    public static String getEncryptedString(String key, String defValue)
    {
        String value = "";
        try
        {
            value = cipher.decrypt(instance.getPrefs().getString(cipher.encrypt(key), defValue));
        }catch (Exception e)
        {

        }
        return value;

    }

    public static void remove(String key)
    {
        instance.getPrefs().edit().remove(cipher.encrypt(key)).apply();
    }

    public static void putFlag(String key, boolean flag)
    {
        SharedPreferences.Editor editor = instance.getPrefs().edit();
        editor.putBoolean(cipher.encrypt(key), flag);
        editor.apply();
    }

    public static void putEncryptedString(String key, String data)
    {
        try
        {
            SharedPreferences.Editor editor = instance.getPrefs().edit();
            // A null key or value makes encrypt throw, which is caught here, so nothing is written
            // and any earlier value stays.
            editor.putString(cipher.encrypt(key), cipher.encrypt(data));
            editor.apply();
        }catch (Exception e)
        {
            Logger.logError("Could not set app data");
        }
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public static void init(SharedPreferences pref)
    {
        Logger.log("setSharedPreferences");
        try {
            // If building the cipher fails, the exception is only printed and cipher stays null,
            // so later calls throw NullPointerException.
            cipher=new AesCipher(512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = pref;
    }

    public  SharedPreferences getPrefs()
    {
        return prefs;
    }
}
