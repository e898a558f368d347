package app.location;

import app.core.SecureStrings;

/**
 * Keeps ids and tokens that the complaint screens store encrypted, with the app's own cipher.
 */
public final class Crypto {
    private Crypto() {
    }

    public static String encrypt(String plain) {
        return SecureStrings.encryptAll(plain);
    }

    /** Null when the text cannot be decrypted. */
    public static String decrypt(String encrypted) {
        return SecureStrings.decrypt(encrypted);
    }
}
