/*
 * A Parcelable request model holding what is sent to prepare the JPSDK payment: order id, pay
 * code, saved bank card id, currency, coupon and order source, plus an H5 callback. Callers fill
 * an instance through the no-arg constructor and setters, then pass it between Android components
 * as a Parcel, and CREATOR rebuilds it on the other side.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 准备JPSDK的请求参数
 */

public class PrepareJPSDKRequestModel extends BaseParcelableModel {

    /**
     * 普通订单
     */
    public static final int NORMAL_ORDER = 0;
    /**
     * 充值订单
     */
    public static final int RECHARGE_ORDER = 1;

    /**
     * 订单id
     */
    private long orderId;
    /**
     * 支付方式
     */
    private String jollyPayCode;
    /**
     * 我的银行卡的id
     */
    private long bankcardId;
    /**
     * 支付币种
     */
    private String payCurrency;
    /**
     * 优惠券号
     */
    private String couponId;
    /**
     * 订单类型：0-普通订单 1-充值订单
     */
    private int orderSource;
    /**
     * H5回调地址
     */
    private String h5Callback;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getJollyPayCode() {
        return jollyPayCode;
    }

    public void setJollyPayCode(String jollyPayCode) {
        this.jollyPayCode = jollyPayCode;
    }

    public long getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(long bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getH5Callback() {
        return h5Callback;
    }

    public void setH5Callback(String h5Callback) {
        this.h5Callback = h5Callback;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }


    /**
     * Left empty so callers can build the request one field at a time with setters; unset numbers
     * stay 0 and unset strings stay null.
     */
    public PrepareJPSDKRequestModel() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android needs this public static CREATOR to rebuild the model from a Parcel and to make
     * typed arrays of it.
     */
    public static final Parcelable.Creator<PrepareJPSDKRequestModel> CREATOR = new Parcelable.Creator<PrepareJPSDKRequestModel>() {
        @Override
        public PrepareJPSDKRequestModel createFromParcel(Parcel source) {
            return new PrepareJPSDKRequestModel(source);
        }

        @Override
        public PrepareJPSDKRequestModel[] newArray(int size) {
            return new PrepareJPSDKRequestModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is orderId, jollyPayCode, bankcardId, payCurrency, couponId,
        // orderSource, h5Callback, and it must match the read order in the Parcel constructor
        // exactly. A field added on one side must be added on the other at the same position.
        dest.writeLong(this.orderId);
        dest.writeString(this.jollyPayCode);
        dest.writeLong(this.bankcardId);
        dest.writeString(this.payCurrency);
        dest.writeString(this.couponId);
        dest.writeInt(this.orderSource);
        dest.writeString(this.h5Callback);
    }

    /**
     * Fields are read back in the order they were written, and Parcel keeps null strings, so a
     * null currency or coupon comes back as null.
     */
    protected PrepareJPSDKRequestModel(Parcel in) {
        this.orderId = in.readLong();
        this.jollyPayCode = in.readString();
        this.bankcardId = in.readLong();
        this.payCurrency = in.readString();
        this.couponId = in.readString();
        this.orderSource = in.readInt();
        this.h5Callback = in.readString();
    }
}
