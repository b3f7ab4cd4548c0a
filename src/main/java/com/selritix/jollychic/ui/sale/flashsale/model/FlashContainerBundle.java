/*
 * Serializable base for the screen-argument bundles; subclass constructors fill traceCode directly
 * because it is protected.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import java.io.Serializable;

public class FlashContainerBundle implements Serializable {

    protected String traceCode;

    public String getTraceCode() {
        return traceCode;
    }
}
