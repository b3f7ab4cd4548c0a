package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Order a logistics message is about: the order and the goods shown with it.
 */
public class OrderNotificationModel extends BaseParcelableModel {

    private int orderId;
    private String orderSn;
    private String goodsName;

    public OrderNotificationModel() {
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeString(this.goodsName);
    }

    protected OrderNotificationModel(Parcel in) {
        this.orderId = in.readInt();
        this.orderSn = in.readString();
        this.goodsName = in.readString();
    }

    public static final Parcelable.Creator<OrderNotificationModel> CREATOR = new Parcelable.Creator<OrderNotificationModel>() {
        @Override
        public OrderNotificationModel createFromParcel(Parcel source) {
            return new OrderNotificationModel(source);
        }

        @Override
        public OrderNotificationModel[] newArray(int size) {
            return new OrderNotificationModel[size];
        }
    };
}
