/*
 * Bundles the details of a placed order shown during payment: countdown and time values, the
 * buyer's info, the goods list, tip text, the order serial, the tariff type and amount, a result
 * URL and the order type. Every value is stored as given, and the class only exposes getters and
 * setters and flattens itself to a Parcel. writeToParcel and the Parcel constructor walk the ten
 * fields in the same sequence. Nested objects go through OrderUserInfoBean's class loader and
 * OrderGoodsBean.CREATOR, so those types must stay Parcelable.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;
import com.selritix.jollychic.data.entity.account.order.OrderUserInfoBean;

import java.util.List;

public class OrderInfoBean extends BaseParcelableBean {

    public OrderInfoBean() {}
    /***!!!pay time out of bounds, need to cancel orders!!!***/
    private int orderCountdown;
    private int orderTime;
    private OrderUserInfoBean orderUserInfo;
    private List<OrderGoodsBean> orderGoodsList;
    private String paymentTip;
    private String orderSn;
    /*****d:Penalty(need to pay)\c:Subsidy(no need to pay)****/
    private String tariffType;
    /*****penalty/subsidy money******/
    private String tariff;
    /*****boletobancario/pic/baxi need to proces js******/
    private String payResultUrl;
    /*****1:common order、2:first order*****/
    private int orderType;

    protected OrderInfoBean(Parcel in) {
        orderCountdown = in.readInt();
        orderTime = in.readInt();
        // readParcelable needs a class loader that can find OrderUserInfoBean. A null written by
        // writeParcelable comes back as null.
        orderUserInfo = in.readParcelable(OrderUserInfoBean.class.getClassLoader());
        // Rebuilds the goods list with OrderGoodsBean.CREATOR. A null list written by
        // writeTypedList reads back as null rather than as an empty list.
        orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        paymentTip = in.readString();
        orderSn = in.readString();
        tariffType = in.readString();
        tariff = in.readString();
        payResultUrl = in.readString();
        orderType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderCountdown);
        dest.writeInt(orderTime);
        // The caller's flags are passed down, so the nested user info is written under the same
        // flags as this object.
        dest.writeParcelable(orderUserInfo, flags);
        dest.writeTypedList(orderGoodsList);
        dest.writeString(paymentTip);
        dest.writeString(orderSn);
        dest.writeString(tariffType);
        dest.writeString(tariff);
        dest.writeString(payResultUrl);
        // orderType is the last value in the layout. A field appended after it must also be read
        // after orderType in the Parcel constructor.
        dest.writeInt(orderType);
    }

    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            return new OrderInfoBean(source);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };

    public int getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(int orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public OrderUserInfoBean getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getPayResultUrl() {
        return payResultUrl;
    }

    public void setPayResultUrl(String payResultUrl) {
        this.payResultUrl = payResultUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
