/*
 * Posts each message to a Handler as a Message whose what is the log level and whose obj is the
 * text. A null handler drops messages.
 */
package com.ll.lib.log.logger.d;

import android.os.Handler;

public class HandlerSink implements Sink {
    private final Handler handler;

    public HandlerSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int logLevel, String tag, String message) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(logLevel, message));
        }
    }
}
