/*
 * Base for loggers. It keeps a minimum level and passes each message to one Formatter. A null
 * formatter makes log a no-op.
 */
package com.ll.lib.log.logger.a;

import com.ll.lib.log.logger.b.Formatter;

abstract class BaseLogger implements Logger {
    private final Formatter next;
    private int level;


    BaseLogger(Formatter next) {
        this.next = next;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // The tag is ignored. A priority passes when it is at least the set level. Level starts at
        // 0, so before setLevel any non-negative priority passes.
        return level <= priority;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (next != null) {
            next.log(level, tag, message);

        }
    }
    
}
