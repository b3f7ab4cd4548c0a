/*
 * Describes the payment result of one order for the ui: its ids, item count, totals, seller, area,
 * date range and COD status. Instances are filled by OrderPayResultMapper and travel inside
 * OrderPayResultContainerModel's typed list. The Parcel constructor reads the eleven fields in
 * exactly the order writeToParcel writes them, from orderId to codStatus. That order differs from
 * the order the mapper sets them in, but only the two parcel methods have to line up.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Description:Payment result of a single order<br/>
 */
public class OrderPayResultModel extends BaseParcelableModel {

    /**
     * Passed to createTypedArrayList by the container model to rebuild each list element.
     */
    public static final Parcelable.Creator<OrderPayResultModel> CREATOR = new Parcelable.Creator<OrderPayResultModel>() {
        @Override
        public OrderPayResultModel createFromParcel(Parcel in) {
            return new OrderPayResultModel(in);
        }

        @Override
        public OrderPayResultModel[] newArray(int size) {
            return new OrderPayResultModel[size];
        }
    };

    private int orderId;
    private String orderSn;
    private int goodsNumber;
    /**
     * orderTotal is a double, while paymentAmount below is kept as text, so the two amounts cannot
     * be compared without a conversion.
     */
    private double orderTotal;
    private String sellerName;
    private String paymentAmount;
    private String areaName;
    private int popId;
    /**
     * Begin and end are stored as longs and copied from the bean unchanged; this class applies no
     * unit or time zone to them.
     */
    private long dateBegin;
    private long dateEnd;
    private int codStatus;

    public OrderPayResultModel() {
    }

    /**
     * Each read call must match the write call of the same type at the same position. Reading an
     * int where a long was written would shift every later field.
     */
    public OrderPayResultModel(Parcel in) {
        orderId = in.readInt();
        orderSn = in.readString();
        goodsNumber = in.readInt();
        orderTotal = in.readDouble();
        sellerName = in.readString();
        paymentAmount = in.readString();
        areaName = in.readString();
        popId = in.readInt();
        dateBegin = in.readLong();
        dateEnd = in.readLong();
        codStatus = in.readInt();
    }

    /**
     * flags is not needed because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeString(orderSn);
        dest.writeInt(goodsNumber);
        dest.writeDouble(orderTotal);
        dest.writeString(sellerName);
        dest.writeString(paymentAmount);
        dest.writeString(areaName);
        dest.writeInt(popId);
        dest.writeLong(dateBegin);
        dest.writeLong(dateEnd);
        dest.writeInt(codStatus);
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////
    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public long getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

}
