/*
 * Gathers what the payment page needs for one order: the order amount, the wallet balance and
 * whether it can be used, the display currency and the nested OrderInfoBean. It also holds the
 * list of PaymentBean methods, membership and page-flow flags, several tip strings, a wait in
 * seconds for the payment status query, and a deposit flag. Values are only stored and exposed
 * through getters and setters. For Parcel transfer, the parent class writes first, then the
 * fifteen fields in a fixed order that the Parcel constructor repeats exactly.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class OrderPaymentInfoBean extends BaseRemoteBean {

    public OrderPaymentInfoBean() {}

    /**
     * All numeric fields start at 0 until they are set or unparcelled. For enabled, 0 is the
     * "unable to use" value, while 0 is not among the listed values of isMembership or payStyle.
     */
    private double orderAmount;
    private double balance;
    /*****1:show、0:hide*****/
    private int shouldPayBalance;
    private String showCurrency;
    private int errorType;
    /*****1:wallet payable, 2:insufficient, 0:unable to use******/
    private int enabled;
    /**
     * orderInfo is nested and written with writeParcelable, so its own Parcel layout is defined by
     * OrderInfoBean.
     */
    private OrderInfoBean orderInfo;
    private List<PaymentBean> paymentList;
    /*****1:not a membership, 2:membership*****/
    private int isMembership;
    /*****1:Skip this page, 3:not skip the*****/
    private int payStyle;
    private String balanceTip;
    private String codValidateTip;
    private String freeReturnTip;
    /**
     * This is an int count of seconds, and it reads as 0 when never set.
     */
    private int payStatusQueryWaitSeconds;
    /******should pay deposit*******/
    private int shouldPayCod;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getShouldPayBalance() {
        return shouldPayBalance;
    }

    public void setShouldPayBalance(int shouldPayBalance) {
        this.shouldPayBalance = shouldPayBalance;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<PaymentBean> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentBean> paymentList) {
        this.paymentList = paymentList;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public int getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    public String getBalanceTip() {
        return balanceTip;
    }

    public void setBalanceTip(String balanceTip) {
        this.balanceTip = balanceTip;
    }

    public String getCodValidateTip() {
        return codValidateTip;
    }

    public void setCodValidateTip(String codValidateTip) {
        this.codValidateTip = codValidateTip;
    }

    public String getFreeReturnTip() {
        return freeReturnTip;
    }

    public void setFreeReturnTip(String freeReturnTip) {
        this.freeReturnTip = freeReturnTip;
    }

    public int getPayStatusQueryWaitSeconds() {
        return payStatusQueryWaitSeconds;
    }

    public void setPayStatusQueryWaitSeconds(int payStatusQueryWaitSeconds) {
        this.payStatusQueryWaitSeconds = payStatusQueryWaitSeconds;
    }

    public int getShouldPayCod() {
        return shouldPayCod;
    }

    public void setShouldPayCod(int shouldPayCod) {
        this.shouldPayCod = shouldPayCod;
    }

    public String getShowCurrency() {
        return showCurrency;
    }

    public void setShowCurrency(String showCurrency) {
        this.showCurrency = showCurrency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first. The Parcel constructor calls super(in) before reading
        // anything else, and both methods must keep that order.
        super.writeToParcel(dest, flags);
        dest.writeDouble(orderAmount);
        dest.writeDouble(balance);
        dest.writeInt(shouldPayBalance);
        dest.writeString(showCurrency);
        dest.writeInt(errorType);
        dest.writeInt(enabled);
        // writeParcelable stores the class name with the nested object, so readParcelable at the
        // matching position can recreate it through OrderInfoBean's class loader.
        dest.writeParcelable(orderInfo, flags);
        // isMembership is written between orderInfo and paymentList, not in declaration order. The
        // reads below use the same position.
        dest.writeInt(isMembership);
        dest.writeTypedList(paymentList);
        dest.writeInt(payStyle);
        dest.writeString(balanceTip);
        dest.writeString(codValidateTip);
        dest.writeString(freeReturnTip);
        dest.writeInt(payStatusQueryWaitSeconds);
        dest.writeInt(shouldPayCod);
    }

    protected OrderPaymentInfoBean(Parcel in) {
        super(in);
        this.orderAmount = in.readDouble();
        this.balance = in.readDouble();
        this.shouldPayBalance = in.readInt();
        this.showCurrency = in.readString();
        this.errorType = in.readInt();
        this.enabled = in.readInt();
        this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
        this.isMembership = in.readInt();
        // createTypedArrayList builds a new ArrayList through PaymentBean.CREATOR, or returns null
        // if a null list was written.
        this.paymentList = in.createTypedArrayList(PaymentBean.CREATOR);
        this.payStyle = in.readInt();
        this.balanceTip = in.readString();
        this.codValidateTip = in.readString();
        this.freeReturnTip = in.readString();
        this.payStatusQueryWaitSeconds = in.readInt();
        this.shouldPayCod = in.readInt();
    }

    public static final Parcelable.Creator<OrderPaymentInfoBean> CREATOR = new Parcelable.Creator<OrderPaymentInfoBean>() {
        @Override
        public OrderPaymentInfoBean createFromParcel(Parcel source) {
            return new OrderPaymentInfoBean(source);
        }

        @Override
        public OrderPaymentInfoBean[] newArray(int size) {
            return new OrderPaymentInfoBean[size];
        }
    };
}
