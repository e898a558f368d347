/*
 * Decrypts Base64 AES/CBC/PKCS5 ciphertext with a 256-bit key derived by PBKDF2 over HMAC-SHA256
 * from a fixed password and salt, using a fixed IV. Unlike AesCipher, it keeps no key: each
 * createCipher call derives it again, so every decrypt pays the full 65536-iteration derivation.
 * There is no encrypt method, but createCipher accepts any mode.
 */
package app.core;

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

import org.apache.commons.codec.binary.Base64;

public class SecureCipher
{

    public Key deriveKey() throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException
    {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // 1 << 16 is 65536 iterations.
        int iterationCount = 1 << 16;
        char[] password = "SECURE_PASSWORD_PLACEHOLDER".toCharArray();
        byte[] salt = toBytes("SECURE_SALT_PLACEHOLDER");
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterationCount, 256);
        return  new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
    }

    public String decrypt(String base64EncodedJson) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Base64 decoding here comes from Apache Commons Codec, applied to the UTF-8 bytes of the
        // input rather than to the string.
        byte[] encJson = Base64.decodeBase64(toBytes(base64EncodedJson));
        // Mode 2 is Cipher.DECRYPT_MODE.
        byte[] json = createCipher(2).doFinal(encJson);
        // Decodes the plaintext with the platform default charset.
        return new String(json);
    }

    public byte[] toBytes(String value) throws UnsupportedEncodingException
    {
        return value.getBytes("UTF-8");
    }

    public Cipher createCipher(int encryptMode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException
    {
        Cipher decoder = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = toBytes("IV_PLACEHOLDER_2");
        // The IV bytes must come to exactly 16 for AES-CBC, and the key is derived again on every
        // call.
        decoder.init(encryptMode, deriveKey(), new IvParameterSpec(iv));
        return  decoder;
    }
}
