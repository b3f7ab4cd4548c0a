/*
 * Serves only as a namespace for MapsSummary, an immutable value holder for counts of executable
 * mappings, their summed sizes and a flag for the SDK's own library. It has no behaviour and
 * cannot be instantiated.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * What the process has mapped into memory, as read from /proc/self/maps.
 */
final class MemoryLayout {

    private MemoryLayout() {
    }

    /**
     * Executable file mappings: those under /system, the others (with their summed file sizes), and
     * whether the SDK's own native library is among them.
     */
    static final class MapsSummary {
        final int systemCount;
        final int systemSize;
        final int unknownCount;
        final int unknownSize;
        final boolean hasOwnLibLoaded;

        MapsSummary(int systemCount, int systemSize, int unknownCount, int unknownSize, boolean hasOwnLibLoaded) {
            this.systemCount = systemCount;
            this.systemSize = systemSize;
            this.unknownCount = unknownCount;
            this.unknownSize = unknownSize;
            this.hasOwnLibLoaded = hasOwnLibLoaded;
        }
    }
}
