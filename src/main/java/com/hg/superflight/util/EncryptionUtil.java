/*
 * Computes the MD5 digest of UTF-8 text and returns it as a hex string.
 */
package com.hg.superflight.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具类
 */
public class EncryptionUtil {

    /**
     * MD5 摘要，32 位小写十六进制，例如 "123456" 为 "e10adc3949ba59abbe56e057f20f883e"
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, so each byte gives exactly two
                // digits; byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
