/*
 * Checks whether a regular expression covers the whole text. Pattern.matches compiles the
 * expression again on every call.
 */
package com.selritix.android.libs.common.util;

import java.util.regex.Pattern;

/**
 * Whole-text regular expression checks.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    /**
     * True when the whole text matches; null text never matches.
     */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /**
     * Follows the same rule as EmailUtils.isEmail, including trimming.
     */
    public static boolean isValidEmail(CharSequence text) {
        return EmailUtils.isEmail(text);
    }
}
