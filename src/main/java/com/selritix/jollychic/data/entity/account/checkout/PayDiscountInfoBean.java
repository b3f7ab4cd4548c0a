/*
 * Pairs a payment name with a discount rate and passes both through an Android Parcel, writing the
 * name and then the rate and reading them back in the same order.
 */
package com.selritix.jollychic.data.entity.account.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Entity class, the pay discount information bean.
 */

public class PayDiscountInfoBean extends BaseParcelableBean {

    /**pay name.*/
    private String payName;
    /**discount rate.*/
    private double discountRate;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns 0 since neither field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payName);
        dest.writeDouble(this.discountRate);
    }

    public PayDiscountInfoBean() {
    }

    /**
     * Must read payName before discountRate to match writeToParcel. A null name written by
     * writeString comes back as null.
     */
    protected PayDiscountInfoBean(Parcel in) {
        this.payName = in.readString();
        this.discountRate = in.readDouble();
    }

    /**
     * Entry point that a Parcel uses to rebuild the bean.
     */
    public static final Parcelable.Creator<PayDiscountInfoBean> CREATOR = new Parcelable.Creator<PayDiscountInfoBean>() {
        @Override
        public PayDiscountInfoBean createFromParcel(Parcel source) {
            return new PayDiscountInfoBean(source);
        }

        @Override
        public PayDiscountInfoBean[] newArray(int size) {
            return new PayDiscountInfoBean[size];
        }
    };
}
