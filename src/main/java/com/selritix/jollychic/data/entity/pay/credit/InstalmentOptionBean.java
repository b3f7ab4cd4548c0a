/*
 * Describes one instalment plan: the amount per period, the total charged to the card and the
 * number of periods. None of these values is derived here; they are stored as given. They are
 * copied to and from a Parcel in a fixed order (float, float, int), which the Parcel constructor
 * must mirror field for field.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Instalment option
 */

public class InstalmentOptionBean extends BaseParcelableBean {

    /*****Instalment amount for each period****/
    private float installmentPrice;
    /*****Total credit card payment*****/
    private float totalPrice;
    /*****Number of period****/
    private int installmentNumber;

    public float getInstallmentPrice() {
        return installmentPrice;
    }

    public void setInstallmentPrice(float installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getInstallmentNumber() {
        return installmentNumber;
    }

    public void setInstallmentNumber(int installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order defines the Parcel layout. For example, a plan of 3 periods at 33.5
        // each, totalling 100.5, is written as 33.5f, 100.5f, 3, and the constructor reads it back
        // in that sequence.
        dest.writeFloat(this.installmentPrice);
        dest.writeFloat(this.totalPrice);
        dest.writeInt(this.installmentNumber);
    }

    public InstalmentOptionBean() {
    }

    protected InstalmentOptionBean(Parcel in) {
        this.installmentPrice = in.readFloat();
        this.totalPrice = in.readFloat();
        this.installmentNumber = in.readInt();
    }

    public static final Parcelable.Creator<InstalmentOptionBean> CREATOR = new Parcelable.Creator<InstalmentOptionBean>() {
        @Override
        public InstalmentOptionBean createFromParcel(Parcel source) {
            return new InstalmentOptionBean(source);
        }

        @Override
        public InstalmentOptionBean[] newArray(int size) {
            return new InstalmentOptionBean[size];
        }
    };
}
