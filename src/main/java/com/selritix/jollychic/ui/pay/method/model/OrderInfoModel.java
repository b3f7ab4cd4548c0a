/*
 * Parcelable view model of one order on the payment page, holding its countdown, time, type,
 * serial number, tariff, payment tip, result URL, buyer info and goods. OrderInfoMapper fills it
 * through the setters, and Android rebuilds it through CREATOR, which calls the protected Parcel
 * constructor. Fields are written and read in a fixed sequence that differs from the declaration
 * order, so writeToParcel and the Parcel constructor must always be edited together.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

/**
 * 订单model
 */
@SuppressWarnings("unused")
public class OrderInfoModel extends BaseParcelableModel {

    private int orderCountdown;
    private int orderTime;
    private int orderType;

    private String paymentTip;
    private String payResultUrl;
    private String orderSn;

    private String tariffType;
    private String tariff;
    /**
     * May stay null when the bean carried no user info. writeParcelable records a null marker, and
     * readParcelable then returns null.
     */
    private OrderUserInfoModel orderUserInfo;
    private List<OrderGoodsModel> orderGoodsList;


    public OrderInfoModel() {
    }

    /**
     * Sequence is countdown, time, user info, goods, paymentTip, orderSn, tariffType, tariff,
     * payResultUrl, orderType, matching writeToParcel. The nested user info is loaded with
     * OrderUserInfoModel's class loader so its class can be resolved.
     */
    protected OrderInfoModel(Parcel in) {
        this.orderCountdown = in.readInt();
        this.orderTime = in.readInt();
        this.orderUserInfo = in.readParcelable(OrderUserInfoModel.class.getClassLoader());
        // Pairs with writeTypedList. A list written as null comes back as null rather than as an
        // empty list.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.paymentTip = in.readString();
        this.orderSn = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.payResultUrl = in.readString();
        this.orderType = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild instances. newArray only allocates an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<OrderInfoModel> CREATOR = new Parcelable.Creator<OrderInfoModel>() {
        @Override
        public OrderInfoModel createFromParcel(Parcel source) {
            return new OrderInfoModel(source);
        }

        @Override
        public OrderInfoModel[] newArray(int size) {
            return new OrderInfoModel[size];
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

    public OrderUserInfoModel getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoModel orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public List<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsModel> orderGoodsList) {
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

    /**
     * Must match the Parcel constructor position for position, with orderType last in both.
     * Inserting a field in only one of them makes every later value read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderCountdown);
        dest.writeInt(this.orderTime);
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.paymentTip);
        dest.writeString(this.orderSn);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.payResultUrl);
        dest.writeInt(this.orderType);
    }
}
