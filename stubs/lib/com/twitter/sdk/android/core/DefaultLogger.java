// Stand-in for Twitter Kit's DefaultLogger (not served by any registry): logs through
// android.util.Log when the given level (Log.DEBUG...) lets debug messages through.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger implements Logger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void d(String tag, String text) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, text);
        }
    }
}
