/*
 * Holds one labelled row of an order summary: a String key paired with a SumValueBean value.
 * writeToParcel writes the key and then the value, and the Parcel constructor reads them back in
 * that order.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class OrderSummaryBean
        extends BaseParcelableBean {

    private String key;
    private SumValueBean value;

    public OrderSummaryBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeParcelable records the value's class name, and a null value is written as a null
        // marker.
        dest.writeParcelable(this.value, flags);
    }

    protected OrderSummaryBean(Parcel in) {
        this.key = in.readString();
        // The class loader of SumValueBean is passed so the recorded class name can be resolved on
        // read; if the value was null, it comes back as null.
        this.value = in.readParcelable(SumValueBean.class.getClassLoader());
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SumValueBean getValue() {
        return value;
    }

    public void setValue(SumValueBean value) {
        this.value = value;
    }

    /**
     * The framework rebuilds summary rows through this CREATOR, including typed arrays and lists
     * of them.
     */
    public static final Parcelable.Creator<OrderSummaryBean> CREATOR = new Parcelable.Creator<OrderSummaryBean>() {
        @Override
        public OrderSummaryBean createFromParcel(Parcel source) {
            return new OrderSummaryBean(source);
        }

        @Override
        public OrderSummaryBean[] newArray(int size) {
            return new OrderSummaryBean[size];
        }
    };
}
