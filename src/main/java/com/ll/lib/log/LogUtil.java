/*
 * Forwards to Logger.log with the matching priority, so entries reach the same sinks as Logger's
 * own methods.
 */
package com.ll.lib.log;

import android.util.Log;

/**
 * Short android.util.Log style names over {@link Logger}.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void w(String tag, String message) {
        Logger.log(Log.WARN, tag, message, null);
    }
}
