/*
 * Static helpers that shape values for request forms: emptiness checks, URL encoding, MAC address
 * formatting and validation, joining map entries, and SHA-256 hex hashing. putValue ties these
 * together by dropping empty values and optionally replacing the rest with their hash.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * String helpers for the values the SDK puts into its requests.
 */
final class NetworkUtils {

    /**
     * Accepts lower-case hex only, six colon-separated pairs: "AA:BB:CC:DD:EE:FF" fails while the
     * same address in lower case passes.
     */
    private static final Pattern MAC_PATTERN = Pattern.compile("^([0-9a-f]{2}:){5}[0-9a-f]{2}$");
    private static final String ZERO_MAC = "00:00:00:00:00:00";
    /** The address recent Android versions report to apps instead of the real one. */
    private static final String PLACEHOLDER_MAC = "02:00:00:00:00:00";

    private NetworkUtils() {
    }

    static boolean isNotEmpty(@Nullable String value) {
        return value != null && !value.isEmpty();
    }

    @Nonnull
    static String urlEncode(@Nullable String value) {
        if (value == null) {
            // Null encodes to the empty string rather than to "null".
            return "";
        }
        try {
            // Uses form encoding: a space becomes "+" and "a&b" becomes "a%26b".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * @return the bytes as lower-case colon-separated hex, e.g. "0a:1b:2c:3d:4e:5f"
     */
    @Nonnull
    static String formatMac(@Nonnull byte[] bytes) {
        // At most three characters per byte: two hex digits and a separator.
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // Masking with 0xff makes a negative byte print as two digits, e.g. -1 as "ff" instead
            // of the sign-extended "ffffffff".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * A well-formed, lower-case, non-zero MAC address.
     */
    static boolean isValidMac(@Nullable String mac) {
        // The all-zero address is rejected, so an interface that reports no hardware address does
        // not count.
        return mac != null && MAC_PATTERN.matcher(mac).matches() && !ZERO_MAC.equals(mac);
    }

    /**
     * A valid MAC address that is not the placeholder the platform hands out instead of the real one.
     */
    static boolean isUsableMac(@Nullable String mac) {
        return isValidMac(mac) && !PLACEHOLDER_MAC.equals(mac);
    }

    /**
     * @return "key(value)" entries in the map's order, comma separated; null for an empty map
     */
    @Nullable
    static String joinEntries(@Nonnull Map<String, String> map) {
        if (map.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            // A map holding a=1 then b=2 gives "a(1),b(2)"; the order is whatever the map's
            // iteration yields.
            builder.append(entry.getKey()).append('(').append(entry.getValue()).append(')');
        }
        return builder.toString();
    }

    /**
     * Puts a non-empty value into the map. With privateAppInstall the value is replaced by its
     * SHA-256 hash, so identifiers leave the device only in hashed form.
     */
    @SuppressWarnings("unchecked")
    static void putValue(@Nullable String value, boolean privateAppInstall, @Nonnull String key, @Nonnull Map map) {
        if (!isNotEmpty(value)) {
            return;
        }
        // The hash is taken over the string's UTF-8 bytes and comes out as 64 lower-case hex
        // characters.
        map.put(key, privateAppInstall ? sha256(value) : value);
    }

    @Nonnull
    static String sha256(@Nonnull String value) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8")));
        } catch (Exception e) {
            // Any failure, such as a missing algorithm, yields the empty string instead of an
            // exception.
            return "";
        }
    }

    @Nonnull
    static String sha256(@Nonnull byte[] value) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(value));
        } catch (Exception e) {
            return "";
        }
    }

    @Nonnull
    private static String toHex(@Nonnull byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Two lower-case hex digits per byte, so a 32-byte digest becomes 64 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
