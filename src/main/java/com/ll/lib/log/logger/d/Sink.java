package com.ll.lib.log.logger.d;

/**
 * Final destination of a fully formatted entry.
 */
public interface Sink {
    /**
     * Log message to the sink.
     * @param logLevel
     * @param tag
     * @param message
     */
    void log(int logLevel, String tag, String message);
}
