// Stand-in for Google Analytics' Logger (its implementation is not served by any registry): writes
// to android.util.Log from the set level up.
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {

    private static final String TAG = "GAv4";

    private volatile int logLevel = LogLevel.WARNING;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    void verbose(String message) {
        if (logLevel <= LogLevel.VERBOSE) {
            Log.v(TAG, message);
        }
    }

    public static class LogLevel {
        public static final int VERBOSE = 0;
        public static final int INFO = 1;
        public static final int WARNING = 2;
        public static final int ERROR = 3;
    }
}
