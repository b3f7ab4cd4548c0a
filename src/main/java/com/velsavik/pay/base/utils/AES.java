/*
 * Encrypts one string for sending. The cipher key is the UTF-8 bytes of the 16-character key
 * string, and the text is encrypted as its UTF-8 bytes.
 */
package com.velsavik.pay.base.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the session key the wallet init returned; the result is Base64 text
 * without line breaks. Returns null when the key is not 16 characters or encryption fails.
 */
public class AES {

    public static String Encrypt(String source, String key) {
        // A null input or a key of any other length, e.g. 15 characters, returns null without
        // trying to encrypt.
        if (source == null || key == null || key.length() != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            byte[] encrypted = cipher.doFinal(source.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
