/*
 * Immutable pair of flags telling whether payment has finished and whether the order is COD. Both
 * are fixed by the constructor, and there are no setters.
 */
package com.selritix.jollychic.ui.pay.result.model;

/**
 * @说明:订单付款信息
 */
public class OrderPaymentResultInfoModel {

    private boolean isPayOver;
    private boolean isCodOrder;

    public OrderPaymentResultInfoModel(boolean isPayOver, boolean isCodOrder) {
        this.isPayOver = isPayOver;
        this.isCodOrder = isCodOrder;
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////
    public boolean isPayOver() {
        return isPayOver;
    }

    public boolean isCodOrder() {
        return isCodOrder;
    }

}
