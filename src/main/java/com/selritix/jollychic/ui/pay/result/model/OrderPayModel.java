/*
 * Bundles what a payment result page needs and moves it between screens as a Parcelable.
 * writeToParcel calls no super method, so only this class's six fields are written: orderId,
 * orderSn, payStatus, orderAmount, the consignee model and payResultUrl. The protected constructor
 * reads them back in that same order. The consignee travels as a nested Parcelable, rebuilt with
 * the OrderUserInfoModel class loader.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;

/**
 * The paid (or unpaid) order a payment result page shows: its id and number, the pay status the
 * cashier ended with, the amount, the consignee and the H5 result page, if the server gives one.
 */
public class OrderPayModel extends BaseParcelableModel {

    private int orderId;
    private String orderSn;
    /**
     * Kept as the raw int the caller sets; this class gives its values no meaning of its own.
     */
    private int payStatus;
    private double orderAmount;
    private OrderUserInfoModel orderUserInfoModel;
    /**
     * May stay null when no result page is given. writeString and readString carry null through
     * unchanged.
     */
    private String payResultUrl;

    public OrderPayModel() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public OrderUserInfoModel getOrderUserInfoModel() {
        return orderUserInfoModel;
    }

    public void setOrderUserInfoModel(OrderUserInfoModel orderUserInfoModel) {
        this.orderUserInfoModel = orderUserInfoModel;
    }

    public String getPayResultUrl() {
        return payResultUrl;
    }

    public void setPayResultUrl(String payResultUrl) {
        this.payResultUrl = payResultUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.payStatus);
        dest.writeDouble(this.orderAmount);
        // writeParcelable records the class name before the data, so a null consignee is written
        // and read back as null.
        dest.writeParcelable(this.orderUserInfoModel, flags);
        dest.writeString(this.payResultUrl);
    }

    protected OrderPayModel(Parcel in) {
        this.orderId = in.readInt();
        this.orderSn = in.readString();
        this.payStatus = in.readInt();
        this.orderAmount = in.readDouble();
        // The class loader lets the framework find OrderUserInfoModel's CREATOR when the parcel is
        // read in another component.
        this.orderUserInfoModel = in.readParcelable(OrderUserInfoModel.class.getClassLoader());
        this.payResultUrl = in.readString();
    }

    /**
     * The framework finds CREATOR by name as a static field, so placing it after the fields and
     * methods changes nothing.
     */
    public static final Parcelable.Creator<OrderPayModel> CREATOR = new Parcelable.Creator<OrderPayModel>() {
        @Override
        public OrderPayModel createFromParcel(Parcel source) {
            return new OrderPayModel(source);
        }

        @Override
        public OrderPayModel[] newArray(int size) {
            return new OrderPayModel[size];
        }
    };
}
