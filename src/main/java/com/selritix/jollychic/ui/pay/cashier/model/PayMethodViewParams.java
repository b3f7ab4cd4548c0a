/*
 * Holds what a payment method view needs: its list index, the cashier host callback and the
 * cashier controller, put together through the nested Builder.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierHost;

/**
 * 渲染支付方式视图所需要的的实体类
 */
public class PayMethodViewParams {

    private int index;

    private CashierHost vCallback;

    private CashierController pCallback;

    public static class Builder {

        private int index;

        private CashierHost vCallback;

        private CashierController pCallback;

        /**
         * Both callbacks must be given up front, and the index stays 0 unless setIndex is called.
         */
        public Builder(CashierHost vCallback, CashierController pCallback) {
            this.vCallback = vCallback;
            this.pCallback = pCallback;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public PayMethodViewParams build() {
            return new PayMethodViewParams(this);
        }

    }

    /**
     * This constructor is package-private, so code outside this package has to go through the
     * Builder.
     */
    PayMethodViewParams(Builder builder) {
        this.index = builder.index;
        this.vCallback = builder.vCallback;
        this.pCallback = builder.pCallback;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Unlike the callbacks, the index can still be changed after the object is built.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public CashierHost getVCallback() {
        return vCallback;
    }

    public CashierController getPCallback() {
        return pCallback;
    }

}
