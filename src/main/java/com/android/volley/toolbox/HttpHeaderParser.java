/*
 * Derives caching and charset facts from response headers. parseCacheHeaders produces a
 * Cache.Entry with a soft expiry and a hard expiry, both as absolute device times. Cache-Control
 * decides the expiry when present; otherwise Expires relative to the server's Date does. parseDate
 * and formatDate share one RFC 1123 format in GMT, and formatDate writes BasicNetwork's
 * If-Modified-Since header. parseCharset reads the charset parameter of Content-Type.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.cache.Cache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads cache and charset information from HTTP headers.
 */
public final class HttpHeaderParser {

    private static final String RFC1123_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    private HttpHeaderParser() {
    }

    /**
     * The cache entry for an answer, from its Date, Cache-Control, Expires, Last-Modified and ETag
     * headers; null when the answer must not be cached (no-cache, no-store).
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        // A response without a header map gets no entry.
        if (headers == null) {
            return null;
        }
        long serverDate = parseDate(headers.get("Date"));
        long serverExpires = parseDate(headers.get("Expires"));
        long lastModified = parseDate(headers.get("Last-Modified"));

        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            for (String token : cacheControl.split(",")) {
                token = token.trim().toLowerCase(Locale.US);
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // A single no-cache or no-store token anywhere in the header means no entry at
                    // all, whatever the other tokens say.
                    return null;
                } else if (token.startsWith("max-age=")) {
                    // 8 is the length of "max-age="; an unreadable number counts as 0.
                    maxAge = parseSeconds(token.substring(8));
                } else if (token.startsWith("stale-while-revalidate=")) {
                    // 23 is the length of "stale-while-revalidate=".
                    staleWhileRevalidate = parseSeconds(token.substring(23));
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        long softExpire = 0;
        long finalExpire = 0;
        if (hasCacheControl) {
            // With max-age=60 and stale-while-revalidate=30 at device time T, softTtl is T+60000
            // and ttl is T+90000; must-revalidate makes ttl T+60000. A Cache-Control header with
            // no max-age makes both T, so the entry is stale at once.
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        // The entry keeps the response's own header map, not a copy.
        entry.responseHeaders = headers;
        return entry;
    }

    /** An RFC 1123 date in milliseconds, or 0 when absent or unreadable. */
    public static long parseDate(String date) {
        if (date == null) {
            return 0;
        }
        try {
            // A new formatter on every call, because SimpleDateFormat keeps mutable state and is
            // not safe to share between threads.
            return newRfc1123Format().parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDate(long epochMs) {
        return newRfc1123Format().format(new Date(epochMs));
    }

    /** The charset of the Content-Type header, or defaultCharset when it names none. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                // For text/html; charset="UTF-8" the pair is ["charset", "\"UTF-8\""], which
                // returns UTF-8. Splitting with a limit of 2 keeps any further '=' inside the
                // value.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }

    private static long parseSeconds(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static SimpleDateFormat newRfc1123Format() {
        // The US locale keeps day and month names in English whatever the device's language is.
        SimpleDateFormat format = new SimpleDateFormat(RFC1123_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
