/*
 * Routes the SDK's messages to android.util.Log at info, debug or error level under tags made by
 * getTag, and offers logFormat, which fills "{}" placeholders before logging at info level.
 */
package com.dalsalio.TrustDefender.internal;

import android.util.Log;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The SDK's log: one tag per class, messages to the Android log under that tag.
 */
public final class TrustLog {

    private static final String PREFIX = "TD/";

    private TrustLog() {
    }

    @Nonnull
    public static String getTag(@Nonnull Class<?> owner) {
        // For ReflectionBase this gives "TD/ReflectionBase".
        return PREFIX + owner.getSimpleName();
    }

    static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.i(tag, String.valueOf(message));
    }

    static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    static void error(String tag, String message, @Nullable Throwable cause) {
        Log.e(tag, String.valueOf(message), cause);
    }

    /**
     * Logs a message whose "{}" marks are replaced, in order, by the arguments.
     */
    static void logFormat(String tag, String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int argIndex = 0;
        int mark;
        // Stops at whichever runs out first: with format "a {} b {}" and one argument the output
        // is "a 1 b {}", and with three arguments the third is dropped; a null argument prints as
        // "null".
        while ((mark = format.indexOf("{}", from)) >= 0 && argIndex < args.length) {
            out.append(format, from, mark).append(args[argIndex++]);
            from = mark + 2;
        }
        // Adds the text after the last replaced mark, including any marks left unfilled.
        out.append(format.substring(from));
        log(tag, out.toString());
    }
}
