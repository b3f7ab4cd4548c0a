/*
 * Hashes the UTF-8 bytes of the text with a named MessageDigest and writes each byte as two
 * lower-case hex digits. MD5 therefore gives 32 characters and SHA-256 gives 64.
 */
package com.selritix.android.libs.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of UTF-8 text as lower-case hex.
 */
public final class DigestUtils {

    private DigestUtils() {
    }

    /**
     * @param algorithm a MessageDigest name such as "MD5" or "SHA-256"
     * @return the hex digest; "" for null text or an unknown algorithm
     */
    public static String digest(String text, String algorithm) {
        if (text == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Writes the high nibble, then the low nibble. Masking with 0xF removes the sign
                // extension of negative bytes, so byte -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
