/*
 * Provides null-safe size, emptiness and clear for any Collection. getSize and isNotEmpty are
 * built on size and isEmpty, so all of them agree that null means empty.
 */
package com.selritix.android.libs.common.util;

import java.util.Collection;

/**
 * Null-safe helpers for collections: a null collection counts as empty.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Collection<?> collection) {
        return size(collection);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * This changes the caller's own collection. An unmodifiable collection throws
     * UnsupportedOperationException here.
     */
    public static void clear(Collection<?> collection) {
        if (collection != null) {
            collection.clear();
        }
    }
}
