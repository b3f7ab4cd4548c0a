/*
 * A plain, mutable holder that gathers what a card payment call uses: order id, pay currency, a
 * CreditCardPayEditParamsModel, a PaymentModel, the chosen InstalmentOptionModel, a user agent
 * string, and a pay id and code. Each getter and setter passes its value through with no checks.
 * Unset objects stay null and unset numbers stay 0. The class is neither Parcelable nor
 * Serializable, so it cannot be stored in a Bundle.
 */
package com.selritix.jollychic.ui.pay.credit.model.params;

import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentOptionModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CreditCardPayParamModel {

    /**
     * This is a long, while payId below is an int, so the two ids cannot be swapped without a
     * cast.
     */
    private long orderId;
    private String payCurrency;
    private CreditCardPayEditParamsModel editParams;
    private PaymentModel paymentInfo;
    /**
     * A reference to one InstalmentOptionModel. It is kept as given, not copied, so later changes
     * to that object show up here.
     */
    private InstalmentOptionModel instalmentOptionModel;
    private String userAgent;
    private int payId;
    /**
     * Set apart from payId. No code here keeps the two consistent with each other.
     */
    private String payCode;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public CreditCardPayEditParamsModel getEditParams() {
        return editParams;
    }

    public void setEditParams(CreditCardPayEditParamsModel editParams) {
        this.editParams = editParams;
    }

    public PaymentModel getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public InstalmentOptionModel getInstalmentOptionModel() {
        return instalmentOptionModel;
    }

    public void setInstalmentOptionModel(InstalmentOptionModel instalmentOptionModel) {
        this.instalmentOptionModel = instalmentOptionModel;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
