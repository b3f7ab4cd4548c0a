/*
 * Wraps a single delivery text string so it can be passed through a Parcel. CREATOR rebuilds it
 * from the one string that writeToParcel writes.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Delivery text of a seller area of the bag.
 */
public class CartDeliveryInfoBean extends BaseParcelableBean {

    private String text;

    public CartDeliveryInfoBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Reads the only value writeToParcel wrote. A null text comes back as null, because
     * writeString and readString both carry null.
     */
    protected CartDeliveryInfoBean(Parcel in) {
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<CartDeliveryInfoBean> CREATOR = new Parcelable.Creator<CartDeliveryInfoBean>() {
        @Override
        public CartDeliveryInfoBean createFromParcel(Parcel source) {
            return new CartDeliveryInfoBean(source);
        }

        @Override
        public CartDeliveryInfoBean[] newArray(int size) {
            return new CartDeliveryInfoBean[size];
        }
    };
}
