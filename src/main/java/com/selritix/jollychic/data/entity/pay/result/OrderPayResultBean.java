/*
 * Order result record holding strings, a double total, two longs and four ints, copied to and from
 * a Parcel so it can travel inside the list of the container bean. The Parcel order is orderId,
 * orderSn, goodsNumber, orderTotal, sellerName, paymentAmount, areaName, popId, dateBegin,
 * dateEnd, codStatus. That order differs from the order in which the fields are declared, and it
 * is the order, not the declarations, that binds the constructor and writeToParcel together.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class OrderPayResultBean extends BaseParcelableBean {

    private String sellerName;
    private String orderSn;
    private String paymentAmount;
    private String areaName;
    /**
     * Kept as a double, while paymentAmount is a string passed through unchanged; this class never
     * converts between the two.
     */
    private double orderTotal;

    private long dateBegin;
    private long dateEnd;

    private int orderId;
    private int goodsNumber;
    private int popId;
    private int codStatus;

    public OrderPayResultBean() {
    }

    /**
     * Each read must take the same primitive type that was written at that position. Reading a
     * long where an int was written would take eight bytes instead of four and shift every value
     * after it.
     */
    public OrderPayResultBean(Parcel in) {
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
     * The container bean calls createTypedArrayList, which uses this creator to rebuild each
     * element of its list.
     */
    public static final Parcelable.Creator<OrderPayResultBean> CREATOR = new Parcelable.Creator<OrderPayResultBean>() {
        @Override
        public OrderPayResultBean createFromParcel(Parcel in) {
            return new OrderPayResultBean(in);
        }

        @Override
        public OrderPayResultBean[] newArray(int size) {
            return new OrderPayResultBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor order exactly, so orderId is written first even though
        // sellerName is the first field declared.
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
