/*
 * Reads file-system block figures by reflection on the platform StatFs class. Static fields look
 * up the class and its getters once, at class load, and the constructor builds an instance for the
 * given path. Each getter tries the long-returning method first, then the int one, and returns 0
 * when neither gives a value.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * Reflection wrapper around the StatFs class.
 */
class StatFsWrapper extends ReflectionBase {

    /**
     * Stays null when the StatFs class was not found.
     */
    @Nullable
    final Object statFs;

    private static final String logTag = TrustLog.getTag(StatFsWrapper.class);

    private static final Class<?> statFsClass = findClass(KnownClass.STAT_FS);

    /**
     * A method missing on this platform leaves its field null, and the getters check for that
     * before calling it.
     */
    private static final Method blockSizeMethod = findMethod(statFsClass, "getBlockSize");
    private static final Method blockSizeLongMethod = findMethod(statFsClass, "getBlockSizeLong");

    static final Method availableBlocksMethod = findMethod(statFsClass, "getAvailableBlocks");
    static final Method availableBlocksLongMethod = findMethod(statFsClass, "getAvailableBlocksLong");

    private static final Method blockCountMethod = findMethod(statFsClass, "getBlockCount");
    private static final Method blockCountLongMethod = findMethod(statFsClass, "getBlockCountLong");

    public StatFsWrapper(String path) {
        if (statFsClass == null) {
            statFs = null;
        } else {
            statFs = createInstance(statFsClass, new Class[]{String.class}, new Object[]{path});
        }
    }

    /**
     * The total number of blocks on device.
     *
     * @return The number of blocks, or 0 if unavailable.
     */
    @SuppressWarnings("NestedMethodCall")
    public final long getBlockCount() {
        if (blockCountLongMethod != null) {
            Object value = invokeMethod(statFs, blockCountLongMethod);
            if (value != null) {
                // The long variant comes first because the int one cannot hold counts above
                // Integer.MAX_VALUE.
                return (Long) value;
            }
        }
        if (blockCountMethod != null) {
            Object value = invokeMethod(statFs, blockCountMethod);
            if (value != null) {
                // Here the Integer result is unboxed and widened to the long return type.
                return (Integer) value;
            }
        }

        // 0 stands for unavailable, not for an empty file system.
        return 0;
    }

    /**
     * The size of the blocks on the device.
     *
     * @return The block size, or 0 if unavailable.
     */
    @SuppressWarnings("NestedMethodCall")
    public final long getBlockSize() {
        // try both methods
        if (blockSizeLongMethod != null) {
            Object value = invokeMethod(statFs, blockSizeLongMethod);
            if (value != null) {
                return (Long) value;
            }
        }

        // This is the same fallback as getBlockCount, used when the long getter is missing or
        // returns null.
        if (blockSizeMethod != null) {
            Object value = invokeMethod(statFs, blockSizeMethod);
            if (value != null) {
                return (Integer) value;
            }
        }

        return 0;
    }
}
