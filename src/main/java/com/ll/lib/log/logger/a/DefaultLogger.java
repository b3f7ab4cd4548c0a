/*
 * Logger whose no-argument constructor takes its formatter from FormatterFactory's default
 * instance. The other constructor uses the formatter it is given.
 */
package com.ll.lib.log.logger.a;

import com.ll.lib.log.logger.b.Formatter;
import com.ll.lib.log.logger.b.FormatterFactory;

/**
 * 默认日志实现
 */
public class DefaultLogger extends BaseLogger {
    public DefaultLogger() {
        super(FormatterFactory.getDefault().getFormatter());
    }

    public DefaultLogger(Formatter formatter) {
        super(formatter);
    }
}
