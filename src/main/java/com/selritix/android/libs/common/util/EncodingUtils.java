/*
 * Wraps URLEncoder, URLDecoder and Android Base64 with UTF-8. Null input and decode failures give
 * fixed results instead of exceptions, except that base64Decode lets a decode error through.
 */
package com.selritix.android.libs.common.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL and Base64 coding of UTF-8 text.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    /**
     * Null gives "".
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding: a space becomes "+" and "é" becomes "%C3%A9".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Null gives null; text with a malformed escape is returned as it is.
     */
    public static String urlDecode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A stray "%", as in "50%", raises IllegalArgumentException; the text is then returned
            // undecoded.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public static String base64Encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the result on one line, without a newline every 76 characters.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when the text is not Base64.
     */
    public static String base64Decode(String text) {
        if (text == null) {
            return null;
        }
        // DEFAULT accepts input that contains line breaks, so text from wrapping encoders also
        // decodes.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
