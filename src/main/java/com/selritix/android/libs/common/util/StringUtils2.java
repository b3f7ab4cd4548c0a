/*
 * Provides null-safe checks, trimming, case-insensitive comparison, capitalisation and splitting.
 * normalize delegates to NumberUtils.normalize, so digits are converted the same way in both
 * classes.
 */
package com.selritix.android.libs.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe string helpers: null counts as empty.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /**
     * Trims the text; only null gives null (callers such as CustomEditInputBox.getText read the
     * length of an emptied field).
     */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        return text.trim();
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls are equal. A null against a string is not, and a.equalsIgnoreCase(null) is
        // false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Upper-cases the first character and leaves the rest.
     */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // The default locale decides the upper case, so in a Turkish locale "i" becomes "İ".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Splits at each occurrence of the whole separator and drops empty parts ("a#!#!b" gives
     * {"a", "b"}). Null text gives null; an empty separator splits at whitespace.
     */
    public static String[] split(String text, String separator) {
        if (text == null) {
            return null;
        }
        if (isEmpty(separator)) {
            String trimmed = text.trim();
            // Trimming first stops split from producing an empty first part: "  a  b " gives {"a",
            // "b"}.
            return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        // indexOf from start finds the next whole separator, and start then jumps past it, so
        // matches never overlap. For example, "aaa" with separator "aa" gives {"a"}.
        while ((index = text.indexOf(separator, start)) >= 0) {
            // This skips the empty part between adjacent separators or before a leading separator.
            if (index > start) {
                parts.add(text.substring(start, index));
            }
            start = index + separator.length();
        }
        // Adds the tail after the last separator. A trailing separator leaves no tail and adds
        // nothing.
        if (start < text.length()) {
            parts.add(text.substring(start));
        }
        return parts.toArray(new String[0]);
    }

    /**
     * Text with Arabic-Indic and Persian digits turned into ASCII digits.
     */
    public static String normalize(String text) {
        return NumberUtils.normalize(text);
    }
}
