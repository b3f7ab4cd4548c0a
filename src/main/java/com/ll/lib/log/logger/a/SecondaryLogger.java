/*
 * BaseLogger subclass that adds no behaviour. It only passes the given formatter to the base.
 */
package com.ll.lib.log.logger.a;

import com.ll.lib.log.logger.b.Formatter;

public class SecondaryLogger extends BaseLogger {
    public SecondaryLogger(Formatter formatter) {
        super(formatter);
    }
}
