/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, turning the UTF-8 bytes
 * of a text into Base64 ciphertext without line breaks, and back. The constructor derives a
 * 128-bit key once with PBKDF2 over HMAC-SHA1 from a fixed password and salt and the given
 * iteration count. Every cipher that createCipher builds reuses that key and the same fixed IV.
 * Because key and IV never vary, equal inputs always give equal outputs, which is what lets
 * PrefStore encrypt key names and still find the same entry again.
 */
package app.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{
    /**
     * PBKDF2 iteration count; the derived key depends on it, so it must be set before deriveKey
     * runs.
     */
    private final int _iterationCount;

    /**
     * The same password, salt and iteration count always give the same key, so instances built
     * with different counts cannot read each other's ciphertext; 128 bits gives a 16-byte AES key.
     */
    public Key deriveKey() throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException
    {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        char[] password = "AES_PASSWORD_PLACEHOLDER".toCharArray();
        byte[] salt = toBytes("AES_SALT_PLACEHOLDER");
        PBEKeySpec spec = new PBEKeySpec(password, salt, _iterationCount, 128);
        return  new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
    }

    private final Key key;

    /**
     * The count is assigned before deriveKey is called; in the other order deriveKey would read
     * zero, and PBEKeySpec rejects a non-positive iteration count with IllegalArgumentException.
     */
    public AesCipher(int iterationCount) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException
    {
        _iterationCount=iterationCount;
        key = deriveKey();
    }

    public String decrypt(String base64EncodedJson) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Reverses encrypt: Base64 decoding first, then AES decryption. A wrong key or damaged
        // data surfaces as BadPaddingException or IllegalBlockSizeException.
        byte[] encJson = Base64.decode(base64EncodedJson, Base64.NO_WRAP);
        byte[] json = createCipher(Cipher.DECRYPT_MODE).doFinal(encJson);
        // Android's default charset is UTF-8, so this matches the UTF-8 bytes that encrypt
        // produced.
        return new String(json);
    }

    public String encrypt(String original)
    {
        Logger.log("encryptAndEncode");
        // Any failure, including a null input failing in toBytes, is rethrown as a
        // RuntimeException, so callers need not declare checked exceptions.
        try
        {
            // Example: "abc" is 3 UTF-8 bytes, padded to one 16-byte block, which Base64 turns
            // into 24 characters.
            String encryptedString = Base64.encodeToString(createCipher(Cipher.ENCRYPT_MODE).doFinal(toBytes(original)), Base64.NO_WRAP);
            Logger.log("encryptedString: " + encryptedString);
            return encryptedString;
        }
        catch(Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public byte[] toBytes(String value) throws UnsupportedEncodingException
    {
        return value.getBytes("UTF-8");
    }

    /**
     * A new Cipher is built on each call, so no state carries over between operations; encryptMode
     * is Cipher.ENCRYPT_MODE or DECRYPT_MODE. The IV bytes must come to exactly 16 for AES-CBC, or
     * init throws InvalidAlgorithmParameterException.
     */
    public Cipher createCipher(int encryptMode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        Cipher decoder = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = toBytes("IV_PLACEHOLDER_1");
        decoder.init(encryptMode, key, new IvParameterSpec(iv));
        return  decoder;
    }
}
