/*
 * Process-wide holder of the current Formatter. getDefault returns the single instance,
 * getFormatter builds a logcat formatter without a context on first use, and setFormatter, called
 * by Logger.init, replaces it for loggers created afterwards.
 */
package com.ll.lib.log.logger.b;

import com.ll.lib.log.logger.d.LogcatSink;

/**
 * Holds the formatter that loggers built without one use. Until another is set it is a
 * MessageFormatter without a context writing to logcat.
 */
public class FormatterFactory {

    private static final FormatterFactory DEFAULT = new FormatterFactory();

    private volatile Formatter formatter;

    public static FormatterFactory getDefault() {
        return DEFAULT;
    }

    public Formatter getFormatter() {
        Formatter current = formatter;
        if (current == null) {
            // Double-checked on the volatile field, so concurrent first calls build only one
            // formatter, and one set meanwhile is kept.
            synchronized (this) {
                if (formatter == null) {
                    formatter = MessageFormatter.create(null, new LogcatSink()).build();
                }
                current = formatter;
            }
        }
        return current;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }
}
