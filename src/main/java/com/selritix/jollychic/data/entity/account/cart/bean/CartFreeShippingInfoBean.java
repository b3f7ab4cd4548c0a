/*
 * Pairs an integer type code with a double amount and makes the pair Parcelable. It is written as
 * an int followed by a double and read back in the same order by the protected constructor.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Free-shipping state of a seller area: type and the money still missing.
 */
public class CartFreeShippingInfoBean extends BaseParcelableBean {

    private int type;
    /**
     * Held as a double, so a figure such as 0.1 travels with binary rounding and is only
     * approximately equal to the decimal amount.
     */
    private double money;

    public CartFreeShippingInfoBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Must match writeToParcel, int first and then double. Reading the double first would take the
     * bytes of both fields in the wrong order and give meaningless values.
     */
    protected CartFreeShippingInfoBean(Parcel in) {
        this.type = in.readInt();
        this.money = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeDouble(this.money);
    }

    public static final Parcelable.Creator<CartFreeShippingInfoBean> CREATOR = new Parcelable.Creator<CartFreeShippingInfoBean>() {
        @Override
        public CartFreeShippingInfoBean createFromParcel(Parcel source) {
            return new CartFreeShippingInfoBean(source);
        }

        @Override
        public CartFreeShippingInfoBean[] newArray(int size) {
            return new CartFreeShippingInfoBean[size];
        }
    };
}
