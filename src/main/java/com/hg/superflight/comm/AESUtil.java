package com.hg.superflight.comm;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON of the login and register requests (memberJson): AES/ECB/PKCS5Padding with a
 * fixed 16-byte key, the cipher bytes as standard Base64. The server stand-in decrypts with this
 * same class.
 */
public class AESUtil {

    private static final byte[] KEY = "SuperFlight2024!".getBytes(StandardCharsets.US_ASCII);

    public static String encrypt(String text) {
        byte[] out = run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String base64) {
        byte[] out = run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(base64.trim()));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] in) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed", e);
        }
    }
}
