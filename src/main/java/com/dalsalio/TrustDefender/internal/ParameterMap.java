/*
 * Holds request parameters as strings, skipping empty values on insert through putValue. On
 * serialising, each value is cut to a per-key or default maximum length and then URL-encoded into
 * a key=value query string joined by ampersands. maxLengths holds the per-key limits, and copyFrom
 * carries them over along with the values.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.HashMap;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ParameterMap extends HashMap<String, String> {
    private static final String TAG = TrustLog.getTag(ParameterMap.class);

    /**
     * 0 disables the default limit; any other value caps keys that have no entry in maxLengths.
     */
    int defaultMaxLength = 0;

    @Nonnull
    public final HashMap<String, Integer> maxLengths = new HashMap();

    @Nonnull
    public final ParameterMap putValue(String paramName, @Nullable String paramValue, boolean lowercase) {
        // Values failing NetworkUtils.isNotEmpty are not stored, leaving any earlier value for the
        // key in place; lowercasing uses Locale.US so the result does not depend on the device
        // locale.
        if (lowercase && NetworkUtils.isNotEmpty(paramValue)) {
            this.put(paramName, paramValue.toLowerCase(Locale.US));
        } else if (NetworkUtils.isNotEmpty(paramValue)) {
            this.put(paramName, paramValue);
        }
        return this;
    }

    @Nonnull
    final ParameterMap copyFrom(ParameterMap otherMap) {
        if (otherMap instanceof ParameterMap) {
            for (String key : otherMap.keySet()) {
                // The per-key limit is copied along with the value, so truncation carries over to
                // this map.
                Integer value = ((ParameterMap) otherMap).maxLengths.get(key);
                if (value != null) {
                    String str = otherMap.get(key);
                    maxLengths.put(key, value);
                    putValue(key, str, false);
                } else {
                    putValue(key, otherMap.get(key), false);
                }
            }
        } else {
            putAll(otherMap);
        }

        return this;
    }

    @Nonnull
    final String toQueryString() throws InterruptedException {
        StringBuilder queryBuilder = new StringBuilder();
        // HashMap iteration order is unspecified, so parameter order in the output is not fixed.
        for (String k : keySet()) {
            String v = get(k);
            // Null or empty values are left out entirely, key and separator included.
            if (v != null && !v.isEmpty()) {
                if (queryBuilder.length() > 0) {
                    queryBuilder.append("&");
                }

                // The key is appended as-is; only the value goes through urlEncode.
                queryBuilder.append(k);
                // A per-key limit takes precedence over the default limit
                Integer maxLength = maxLengths.get(k);
                if (maxLength != null) {
                    // With maxLengths {id: 4} and value "abcdef", this emits id=abcd; truncation
                    // happens before encoding, so the encoded text can be longer than the limit.
                    if (v.length() > maxLength)
                        v = v.substring(0, maxLength);
                } else if (defaultMaxLength != 0) {
                    if (v.length() > defaultMaxLength)
                        v = v.substring(0, defaultMaxLength);
                }
                queryBuilder.append("=");
                queryBuilder.append(NetworkUtils.urlEncode(v));
            }
        }

        return queryBuilder.toString();
    }

}
