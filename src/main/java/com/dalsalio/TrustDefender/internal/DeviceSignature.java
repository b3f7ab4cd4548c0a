/*
 * Formats a signature record as text in two ways. appendTo writes a mode and prefix header, then
 * the zero-padded hex positions of those values that binary search finds in the index set.
 * toString joins the prefix, signature and timestamp, then adds the strings that HashLookup
 * returns for the index set. All fields are set once, in the constructor.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DeviceSignature {

    final String prefix;
    final int mode;
    private final short[] indexSet;
    final String signature;

    final void appendTo(@SuppressWarnings("TypeParameterExplicitlyExtendsObject") @Nonnull StringBuilder builder, @Nullable short[] values) {
        builder.append(this.mode > 0 ? "r" : "i").append(":");
        if (this.prefix != null) {
            builder.append(this.prefix);
        }
        if (values != null) {
            builder.append(":");
            short[] tempindexSet = this.indexSet;
            if (tempindexSet != null) {
                // The width fits the largest index: with 20 values, hexDigitCount(20) = 2, so
                // index 5 is written as 05 and index 19 as 13.
                final int dig = hexDigitCount(values.length);
                for (int j = 0; j < values.length; j++) {
                    final short value = values[j];
                    // Arrays.binarySearch only gives defined results when indexSet is sorted
                    // ascending, so an unsorted set can miss matches.
                    if (Arrays.binarySearch(tempindexSet, value) >= 0) {
                        // write the index
                        final String hex = Integer.toHexString(j);
                        builder.append("00000000".substring(0, dig - hex.length())).append(hex);
                    }
                }
            }
        }
    }

    /**
     * Helper function for calculating the number of hex digits required to represent a single value.
     */
    static int hexDigitCount(int values) {
        // Rounds the bit length up to whole hex digits: 20 has 5 significant bits, and (5 + 3) / 4
        // = 2; an input of 0 gives 0, so an empty values array writes no digits.
        return (32 - Integer.numberOfLeadingZeros(values) + 4 - 1) / 4;
    }

    public DeviceSignature(String prefix, String signature, short[] indexSet, long timestamp, int mode) {
        this.prefix = prefix;
        this.mode = mode;
        this.indexSet = indexSet;
        this.signature = signature;
        this.timestamp = timestamp;
    }

    private final long timestamp;

    @Override
    @Nonnull
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // output the calculated signature
        builder.append(this.prefix).append(":n").append(";").append(this.signature).append(":s").append(";").append(this.timestamp).append(":p");
        // A null result adds nothing after the :p field.
        final String[] packages = HashLookup.getInstance().lookup(indexSet);
        if (packages != null) {
            for (String value : packages) {
                builder.append(";").append(value);
            }
        }
        return builder.toString();
    }
}
