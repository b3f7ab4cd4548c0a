/*
 * Writes each message straight to logcat, using the given level as the priority and the given tag.
 */
package com.ll.lib.log.logger.d;

import android.util.Log;

public class LogcatSink implements Sink {
    @Override
    public void log(int logLevel, String tag, String message) {
        Log.println(logLevel, tag, message);
    }
}
