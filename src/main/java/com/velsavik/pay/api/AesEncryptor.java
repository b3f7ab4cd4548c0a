/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using the SDK app key as the key, and
 * returns Base64 text. encryptUrl also URL-encodes that text for use in a query.
 */
package com.velsavik.pay.api;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public static String encrypt(String source) {
        String result = null;
        String key = SdkConfig.getInstance().getAppKey();
        // A null key or a key that is not 16 characters long makes encrypt return null without
        // trying.
        if (key != null && key.length() == 16) {
            byte[] raw = key.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] encrypted = cipher.doFinal(source.getBytes());
                result = Base64Encoder.encode(encrypted);
            } catch (Exception e) {
                // Any failure in cipher setup or encryption also yields null.
                return null;
            }
        }
        return result;
    }

    public static String encryptUrl(String source) {
        String encryptSrc = encrypt(source);
        return URLEncoder.encode(encryptSrc);
    }
}
