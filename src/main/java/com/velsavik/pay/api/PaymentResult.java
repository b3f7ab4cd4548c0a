/*
 * Payment reply bean that adds two fields to ApiResponse; code, msg and the trade fields come from
 * the parent.
 */
package com.velsavik.pay.api;

/**
 * Reply of a payment request: the voucher to poll order/paymentStatus with, and a redirect URL
 * when the card needs 3DS verification (tradeStatus is in the base class).
 */
public class PaymentResult extends ApiResponse {

    private String paymentVoucherNo;
    private String redirectUrl;

    public String getPaymentVoucherNo() {
        return paymentVoucherNo;
    }

    public void setPaymentVoucherNo(String paymentVoucherNo) {
        this.paymentVoucherNo = paymentVoucherNo;
    }

    /**
     * MadaPayFragment hands off with code 3 only when this is non-empty.
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
