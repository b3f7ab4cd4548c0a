/*
 * Carries one payment option's discount details, a name, a rate and a display name, through an
 * Android Parcel. writeToParcel and the parcel constructor must stay in step: both handle payName,
 * then discountRate, then showName, and CREATOR builds each new instance through that parcel
 * constructor.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class PayDiscountInfoModel extends BaseParcelableModel {
    private String payName;
    private double discountRate;
    private String showName;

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

    public PayDiscountInfoModel() {
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A change to this order or to a field's type must be mirrored in the parcel constructor,
        // or every later read picks up the wrong field.
        dest.writeString(this.payName);
        dest.writeDouble(this.discountRate);
        dest.writeString(this.showName);
    }

    protected PayDiscountInfoModel(Parcel in) {
        this.payName = in.readString();
        this.discountRate = in.readDouble();
        this.showName = in.readString();
    }

    public static final Creator<PayDiscountInfoModel> CREATOR = new Creator<PayDiscountInfoModel>() {
        @Override
        public PayDiscountInfoModel createFromParcel(Parcel source) {
            return new PayDiscountInfoModel(source);
        }

        @Override
        public PayDiscountInfoModel[] newArray(int size) {
            return new PayDiscountInfoModel[size];
        }
    };
}
