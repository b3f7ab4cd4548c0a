package com.ll.lib.log.logger.c;

import com.ll.lib.log.logger.a.Logger;

/**
 * Public logging entry point; implementations route each entry to every added sink.
 */
public interface LogApi {
    /**
     * Adds customized tag for the next logging request.
     *
     * @param tag
     */
    LogApi tag(String tag);

    /**
     * An entry with a throwable gets its stack trace added to the message.
     */
    void log(int logLevel, String tag, String message, Throwable throwable);

    void addSink(Logger sink);

    void json(String extraMessage, String message);

    void verbose(String message, Object... args);
}
