/*
 * Forwards each message to a Handler, using the level as the Message's what. A message tagged
 * CrashHandler that is logged on the main thread is sent with what 9999 instead.
 * FileSink.handleMessage uploads that code as a crash log. With a null handler, every message is
 * dropped.
 */
package com.ll.lib.log.logger.d;

import android.os.Handler;
import android.os.Looper;

public class CrashHandlerSink implements Sink {
    private final Handler handler;

    public CrashHandlerSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int logLevel, String tag, String message) {
        // crash reports logged on the main thread are sent as a special message
        if ("CrashHandler".equals(tag) && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(9999, message));
            }
        } else {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(logLevel, message));
            }
        }

    }
}
