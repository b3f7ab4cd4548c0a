/*
 * Holds the server answer to an order submission and makes it Parcelable on top of BaseRemoteBean.
 * The Parcel constructor and writeToParcel both handle the base class first through super, then
 * the order id, amount, title and the list of cart ids, so the subclass fields always follow
 * whatever the base writes.
 */
package com.selritix.jollychic.data.entity.account.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to an order submission: the new order and the cart lines that could not be ordered.
 */
public class SubmitOrderBean extends BaseRemoteBean {

    private int orderId;
    private double orderAmount;
    private String title;
    /**
     * Boxed Long ids. The field can be null until set, but after unparcelling it always holds a
     * list object.
     */
    private List<Long> invalidCartIds;

    public SubmitOrderBean() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Long> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<Long> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    /**
     * super(in) must run before the reads below, because writeToParcel writes the base part first.
     * Moving it would make every field here read from the wrong position.
     */
    protected SubmitOrderBean(Parcel in) {
        super(in);
        this.orderId = in.readInt();
        this.orderAmount = in.readDouble();
        this.title = in.readString();
        // A fresh ArrayList is needed because readList fills a list that already exists instead of
        // returning one. As a result the field is never null after unparcelling.
        this.invalidCartIds = new ArrayList<>();
        in.readList(this.invalidCartIds, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.orderId);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.title);
        // writeList writes the size and then each Long with writeValue, tagged by its type, which
        // is what the readList call on the other side consumes.
        dest.writeList(this.invalidCartIds);
    }

    public static final Parcelable.Creator<SubmitOrderBean> CREATOR = new Parcelable.Creator<SubmitOrderBean>() {
        @Override
        public SubmitOrderBean createFromParcel(Parcel source) {
            return new SubmitOrderBean(source);
        }

        @Override
        public SubmitOrderBean[] newArray(int size) {
            return new SubmitOrderBean[size];
        }
    };
}
