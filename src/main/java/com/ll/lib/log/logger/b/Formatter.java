/*
 * Single-method contract through which loggers hand a level, tag and message onward.
 */
package com.ll.lib.log.logger.b;

public interface Formatter {
    void log(int logLevel, String tag, String message);
}
