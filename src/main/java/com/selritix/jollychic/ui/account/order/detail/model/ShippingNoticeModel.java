/*
 * Holds the shipping notice of an order and parcels it between screens. The two long dates, the
 * strings and the show flag are written and read in one fixed order that writeToParcel and the
 * Parcel constructor share. Beyond that it is plain getters and setters with no checks. A notice
 * built with the no-argument constructor has both dates at 0, show false and every string null.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Shipping notice of an order: text with the order number and carrier, and the expected
 * delivery (a text or a date range).
 */
public class ShippingNoticeModel extends BaseParcelableModel {

    private long dateBegin;
    private long dateEnd;
    private String orderSn;
    private String shippingName;
    /**
     * Sent through the Parcel as a single byte because it is a boolean.
     */
    private boolean show;
    private String text;
    /** Expected delivery as text */
    private String cddTime;

    public ShippingNoticeModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        dest.writeString(this.orderSn);
        dest.writeString(this.shippingName);
        // Encoded as 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.cddTime);
    }

    protected ShippingNoticeModel(Parcel in) {
        // Must follow the write order exactly: dateBegin, dateEnd, orderSn, shippingName, show,
        // text, cddTime. Reading one field out of place shifts every later one.
        this.dateBegin = in.readLong();
        this.dateEnd = in.readLong();
        this.orderSn = in.readString();
        this.shippingName = in.readString();
        this.show = in.readByte() != 0;
        this.text = in.readString();
        this.cddTime = in.readString();
    }

    public static final Parcelable.Creator<ShippingNoticeModel> CREATOR = new Parcelable.Creator<ShippingNoticeModel>() {
        @Override
        public ShippingNoticeModel createFromParcel(Parcel source) {
            return new ShippingNoticeModel(source);
        }

        @Override
        public ShippingNoticeModel[] newArray(int size) {
            return new ShippingNoticeModel[size];
        }
    };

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
}
