// Stand-in for Crashlytics (not served by any registry; nothing is sent anywhere): keeps the keys
// the app sets and writes each reported exception, with those keys, to the log.
package com.crashlytics.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new TreeMap<>();

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
        if (key == null) {
            return;
        }
        synchronized (KEYS) {
            KEYS.put(key, value);
        }
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String keys;
        synchronized (KEYS) {
            keys = KEYS.toString();
        }
        Log.e(TAG, "non-fatal " + keys, throwable);
    }
}
