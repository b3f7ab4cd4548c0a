/*
 * Remote-response model for the pay-method screen. It carries the order amount, balance and COD
 * flags, several tips, the payment-status polling wait, the nested order and the available payment
 * methods. Parceling writes and reads BaseRemoteModel's data first through the super calls, then
 * this class's fields in one fixed order. isOrderHasError checks errorType against two known
 * codes, and getCodValidateTip substitutes an empty string for null.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 订单支付方式数据模型
 */
@SuppressWarnings({"unused"})
public class OrderPaymentInfoModel extends BaseRemoteModel {

    // Required by Parcelable; it rebuilds an instance through the protected Parcel constructor.
    public static final Parcelable.Creator<OrderPaymentInfoModel> CREATOR = new Parcelable.Creator<OrderPaymentInfoModel>() {
        @Override
        public OrderPaymentInfoModel createFromParcel(Parcel source) {
            return new OrderPaymentInfoModel(source);
        }

        @Override
        public OrderPaymentInfoModel[] newArray(int size) {
            return new OrderPaymentInfoModel[size];
        }
    };

    /** 订单错误类型：订单信息有误*/
    private static final byte ERROR_TYPE_ORDER_INFO_ERROR = 1;
    /** 订单错误类型：支付信息有误 */
    private static final byte ERROR_TYPE_PAY_INFO_ERROR = 2;

    private double orderAmount;
    private double balance;
    // These flags are kept as the raw ints copied from the bean; apart from errorType in
    // isOrderHasError, no method here interprets them.
    private int shouldPayBalance;
    private int errorType;
    private int enabled;
    private int isMembership;
    private int payStyle;
    private int payStatusQueryWaitSeconds;
    private int shouldPayCod;

    private String balanceTip;
    private String codValidateTip;
    private String freeReturnTip;
    private String showCurrency;


    private OrderInfoModel orderInfo;
    private List<PaymentModel> paymentList;

    public OrderPaymentInfoModel() {
    }

    // super(in) must come first because writeToParcel writes the base class data before anything
    // else. After that the order is amount, showCurrency, balance, the int flags, orderInfo,
    // isMembership, paymentList, payStyle, the three tips, the wait seconds and shouldPayCod.
    protected OrderPaymentInfoModel(Parcel in) {
        super(in);
        this.orderAmount = in.readDouble();
        this.showCurrency = in.readString();
        this.balance = in.readDouble();
        this.shouldPayBalance = in.readInt();
        this.errorType = in.readInt();
        this.enabled = in.readInt();
        // Uses OrderInfoModel's class loader to resolve the nested Parcelable. It yields null when
        // no order info was written.
        this.orderInfo = in.readParcelable(OrderInfoModel.class.getClassLoader());
        this.isMembership = in.readInt();
        // A paymentList written as null is read back as null, not as an empty list.
        this.paymentList = in.createTypedArrayList(PaymentModel.CREATOR);
        this.payStyle = in.readInt();
        this.balanceTip = in.readString();
        this.codValidateTip = in.readString();
        this.freeReturnTip = in.readString();
        this.payStatusQueryWaitSeconds = in.readInt();
        this.shouldPayCod = in.readInt();
    }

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

    public OrderInfoModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<PaymentModel> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentModel> paymentList) {
        this.paymentList = paymentList;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public String getBalanceTip() {
        return balanceTip;
    }

    public void setBalanceTip(String balanceTip) {
        this.balanceTip = balanceTip;
    }

    public String getFreeReturnTip() {
        return freeReturnTip;
    }

    public void setFreeReturnTip(String freeReturnTip) {
        this.freeReturnTip = freeReturnTip;
    }

    /**
     * 订单是否存在错误
     */
    public boolean isOrderHasError() {
        // True only for codes 1 and 2. The byte constants widen to int for the comparison, so
        // errorType 2 gives true, while 0 or 3 give false.
        return errorType == ERROR_TYPE_ORDER_INFO_ERROR || errorType == ERROR_TYPE_PAY_INFO_ERROR;
    }

    public int getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    public String getCodValidateTip() {
        // Unlike the other getters, this one never returns null: a missing tip becomes "", so
        // callers can use it without a check.
        return codValidateTip == null ? "" : codValidateTip;
    }

    public void setCodValidateTip(String codValidateTip) {
        this.codValidateTip = codValidateTip;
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
    public int describeContents() {
        // Zero declares that the parcel contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class data goes first so that super(in) in the Parcel constructor reads it from
        // the same position.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.showCurrency);
        dest.writeDouble(this.balance);
        dest.writeInt(this.shouldPayBalance);
        dest.writeInt(this.errorType);
        dest.writeInt(this.enabled);
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeInt(this.isMembership);
        dest.writeTypedList(this.paymentList);
        dest.writeInt(this.payStyle);
        dest.writeString(this.balanceTip);
        dest.writeString(this.codValidateTip);
        dest.writeString(this.freeReturnTip);
        dest.writeInt(this.payStatusQueryWaitSeconds);
        dest.writeInt(this.shouldPayCod);
    }
}
