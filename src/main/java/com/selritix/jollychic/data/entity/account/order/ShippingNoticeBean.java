/*
 * Holds one order's shipping notice as plain fields, filled through setters, and moves it between
 * Android components as a Parcel. writeToParcel writes the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always change together. Only fields declared in this class go into the parcel.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Shipping notice of an order: carrier, date range or expected delivery time.
 */
public class ShippingNoticeBean extends BaseParcelableBean {

    private long dateBegin;
    private long dateEnd;
    private String orderSn;
    private String shippingName;
    private boolean show;
    private String text;
    private String cddTime;

    public ShippingNoticeBean() {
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

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCddTime() {
        return cddTime;
    }

    public void setCddTime(String cddTime) {
        this.cddTime = cddTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two longs, two strings, the flag byte, then
     * two strings. Swapping any pair, or reading a long as an int, shifts every later read and
     * gives wrong values.
     */
    protected ShippingNoticeBean(Parcel in) {
        this.dateBegin = in.readLong();
        this.dateEnd = in.readLong();
        this.orderSn = in.readString();
        this.shippingName = in.readString();
        this.show = in.readByte() != 0;
        this.text = in.readString();
        this.cddTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        dest.writeString(this.orderSn);
        dest.writeString(this.shippingName);
        // The boolean travels as one byte: true is written as 1 and false as 0, and the Parcel
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.cddTime);
    }

    /**
     * Parcelable finds this field by the name CREATOR, so it must stay public, static and final.
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ShippingNoticeBean> CREATOR = new Parcelable.Creator<ShippingNoticeBean>() {
        @Override
        public ShippingNoticeBean createFromParcel(Parcel source) {
            return new ShippingNoticeBean(source);
        }

        @Override
        public ShippingNoticeBean[] newArray(int size) {
            return new ShippingNoticeBean[size];
        }
    };
}
