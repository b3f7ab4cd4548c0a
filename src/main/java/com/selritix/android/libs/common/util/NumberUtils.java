package com.selritix.android.libs.common.util;

import java.util.Random;

/**
 * Conversions that never throw: null, empty or non-numeric input gives 0. Text may carry
 * surrounding blanks and Arabic-Indic or Persian digits.
 */
public final class NumberUtils {

    private static final Random RANDOM = new Random();

    private NumberUtils() {
    }

    /**
     * A Number is narrowed; any other value is parsed from its text, a decimal text being cut
     * to its whole part ("12.7" gives 12).
     */
    public static int toInt(Object value) {
        // intValue narrows: 3000000000L gives -1294967296, and 12.9 gives 12.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // The long is cast to int, with the same wrap-around as above.
        return (int) toLong(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = clean(value);
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // Decimal or exponent text is parsed as a double and cut toward zero, so "-7.9" gives
            // -7 and "1e3" gives 1000. A value beyond the long range becomes Long.MAX_VALUE or
            // Long.MIN_VALUE through the cast.
            return (long) toDouble(text);
        }
    }

    public static short toShort(Object value) {
        return (short) toInt(value);
    }

    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String text = clean(value);
        if (text == null) {
            return 0D;
        }
        try {
            double d = Double.parseDouble(text);
            // Double.parseDouble accepts "NaN" and "Infinity", and text such as "1e400" gives
            // infinity; all of these become 0.
            return Double.isNaN(d) || Double.isInfinite(d) ? 0D : d;
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    /**
     * True for a non-empty text of digits only (no sign, no point).
     */
    public static boolean isNumeric(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits such as Arabic-Indic ones,
            // and they are not normalized here.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A random int from 0 (inclusive) to bound (exclusive).
     */
    public static int random(int bound) {
        // A zero or negative bound gives 0 instead of the IllegalArgumentException that nextInt
        // would throw.
        return bound <= 0 ? 0 : RANDOM.nextInt(bound);
    }

    /**
     * Replaces Arabic-Indic and Persian digits with ASCII digits, so typed numbers can be parsed
     * and sent; other characters stay. Null gives null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                // Both blocks hold the digits zero to nine in order, so the offset from the
                // block's first code point is the digit's value. For example, U+0663 becomes '3'.
                c = (char) ('0' + (c - '\u0660'));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String clean(Object value) {
        if (value == null) {
            return null;
        }
        // toString lets any object, such as a StringBuilder, be parsed from its text.
        String text = normalize(value.toString().trim());
        return text.isEmpty() ? null : text;
    }
}
