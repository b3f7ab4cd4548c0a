/*
 * Argument bundle that carries only a trace code. It is built through its Builder, and the private
 * constructor copies the builder's trace code into the inherited field.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

public class FlashSpecialBundle extends FlashContainerBundle {

    private FlashSpecialBundle(Builder builder) {
        traceCode = builder.traceCode;
    }

    public static class Builder {

        private String traceCode;

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public FlashSpecialBundle build() {
            return new FlashSpecialBundle(this);
        }
    }
}
