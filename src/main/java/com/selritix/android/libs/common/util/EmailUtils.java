/*
 * Validates an e-mail address by trimming it and matching it against one precompiled pattern.
 */
package com.selritix.android.libs.common.util;

import java.util.regex.Pattern;

/**
 * Checks the shape of e-mail addresses.
 */
public final class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$");

    private EmailUtils() {
    }

    /**
     * True for name@domain.tld; surrounding blanks are ignored.
     */
    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text.toString().trim()).matches();
    }
}
