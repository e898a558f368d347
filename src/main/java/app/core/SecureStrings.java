/*
 * Joins strings with "|" and encrypts them as one Base64 token with a shared AesCipher of 65536
 * iterations, and also offers the reverse. The cipher is created by MainApplication.onCreate or on
 * first use. If its creation fails it stays null, and later calls throw NullPointerException.
 */
package app.core;

public class SecureStrings {

    public static AesCipher cipher;

    /**
     * Returns null when decryption fails.
     */
    public static String decrypt(String str) {
        if(cipher == null){
            initCipher();
        }
        String decrypted = null;
        try {
            decrypted = cipher.decrypt(str);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Example: ("a", "b", "c") is joined to "a|b|c" before encryption, so a value that itself
     * contains "|" cannot be told apart after splitting. With no arguments, deleteCharAt(-1)
     * throws StringIndexOutOfBoundsException.
     */
    public static String encryptAll(String... strings) {
        if(cipher == null){
            initCipher();
        }
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            sb.append(s);
            sb.append("|");
        }
        sb.deleteCharAt(sb.length()-1);
        String str = sb.toString();

        Logger.log("Appended String length: " + str.length());

        String encryptedString = cipher.encrypt(str);

        Logger.log("Encoded String: " + encryptedString);

        // Round-trip decrypt; the result is discarded
        decrypt(encryptedString);
        return encryptedString;
    }

    public static void initCipher()
    {
        Logger.log("initEncryption");
        try {
            cipher=new AesCipher(1<<16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
