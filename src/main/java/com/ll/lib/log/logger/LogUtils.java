/*
 * Stateless helpers for the log library's formatters and sinks, plus one process-wide switch. That
 * switch is written by Logger.init through setWriteEnabled and read through canWriteLogs. Date
 * formats are made fresh on each call rather than shared, because SimpleDateFormat keeps mutable
 * state. getNetworkType and getLevelName map platform values to short labels and never throw.
 */
package com.ll.lib.log.logger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the log library: time format, level names, network type, report ids.
 */
public final class LogUtils {

    /**
     * Volatile so a change made by init is seen on the thread that writes the files; it stays on
     * until a config turns it off.
     */
    private static volatile boolean writeEnabled = true;

    private LogUtils() {
    }

    /**
     * A new instance each call, since SimpleDateFormat instances cannot be shared across threads.
     */
    public static SimpleDateFormat newDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            // Null gives an empty string, so callers can append the result without a check.
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Report ids start with the app's package name.
     */
    public static String getIdPrefix(Context context) {
        return context.getPackageName();
    }

    /**
     * Report ids end with the time they were made, to the second.
     */
    public static String getIdSuffix(Context context) {
        // Eight date digits, an underscore and six time digits in the device time zone; two calls
        // within the same second return the same text.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getNetworkType(Context context) {
        try {
            // Reading network state needs the ACCESS_NETWORK_STATE permission; without it the
            // platform throws SecurityException, which gives UNKNOWN below.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name, such as LTE, tells which mobile network kind is in use.
                return "MOBILE_" + info.getSubtypeName();
            }
            // Other connected types, such as ethernet, report the platform's own type name.
            return info.getTypeName();
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
    }

    public static String getLevelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                // Values outside the six Log priorities, including the 0 used as a file level,
                // print as UNKNOWN.
                return "UNKNOWN";
        }
    }

    /**
     * Arrays are printed element by element, anything else with toString.
     */
    public static String toLogString(Object content) {
        if (content == null) {
            return "null";
        }
        if (content.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            int length = Array.getLength(content);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                // Recursion handles nested and primitive arrays alike, because Array.get boxes
                // primitives; for example, new int[][]{{1, 2}, {3}} prints as [[1, 2], [3]].
                sb.append(toLogString(Array.get(content, i)));
            }
            return sb.append(']').toString();
        }
        return content.toString();
    }

    public static boolean canWriteLogs() {
        return writeEnabled;
    }

    public static void setWriteEnabled(boolean enabled) {
        writeEnabled = enabled;
    }
}
