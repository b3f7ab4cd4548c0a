/*
 * Contract for a leveled logger: a level threshold, an acceptance check, and the log call.
 */
package com.ll.lib.log.logger.a;

public interface Logger {

    void setLevel(int level);

    void log(int logLevel, String tag, String message);

    boolean isLoggable(int logLevel, String tag);
}
