/*
 * Copies every entry of one map into another with putAll and skips the call when either map is
 * null. On a duplicate key, the source value replaces the target's value.
 */
package com.selritix.android.libs.common.util;

import java.util.Map;

/**
 * Null-safe helpers for maps.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Puts every entry of source into target; nothing happens when either is null.
     */
    public static <K, V> void copyTo(Map<? extends K, ? extends V> source, Map<K, V> target) {
        if (source != null && target != null) {
            target.putAll(source);
        }
    }
}
