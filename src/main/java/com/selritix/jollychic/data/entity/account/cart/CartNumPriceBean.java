/*
 * Holds the number of goods in the bag and their total price from a remote answer, and makes them
 * a Parcelable. writeToParcel first lets BaseRemoteBean write its part, then adds the int count
 * and the double price. The Parcel constructor reads them back in exactly that order, and CREATOR
 * is how Android reaches that constructor.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Count of goods in the bag and their total price.
 */
public class CartNumPriceBean extends BaseRemoteBean {

    private int totalNum;
    private double totalPrice;

    public CartNumPriceBean() {
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    protected CartNumPriceBean(Parcel in) {
        // The superclass data comes first on the parcel, so this call must run before the two
        // reads below, or they would take the wrong bytes.
        super(in);
        this.totalNum = in.readInt();
        this.totalPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalNum);
        dest.writeDouble(this.totalPrice);
    }

    public static final Parcelable.Creator<CartNumPriceBean> CREATOR = new Parcelable.Creator<CartNumPriceBean>() {
        @Override
        public CartNumPriceBean createFromParcel(Parcel source) {
            return new CartNumPriceBean(source);
        }

        @Override
        public CartNumPriceBean[] newArray(int size) {
            return new CartNumPriceBean[size];
        }
    };
}
