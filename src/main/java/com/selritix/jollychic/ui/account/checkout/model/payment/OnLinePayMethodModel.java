/*
 * Adds a discount name and amount to the base payment method. In the parcel they follow the base's
 * payId and status, first the string and then the double.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Online payment method with its discount (name and amount).
 */
public class OnLinePayMethodModel extends BasePaymentMethodModel {

    private String discountName;
    private double discount;

    public OnLinePayMethodModel() {
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.discountName);
        // The double goes last, so the constructor must read the string and then the double, or
        // every read after the swap gets the wrong bytes.
        dest.writeDouble(this.discount);
    }

    protected OnLinePayMethodModel(Parcel in) {
        super(in);
        this.discountName = in.readString();
        this.discount = in.readDouble();
    }

    /**
     * Declared here too so that unparcelling yields this subclass rather than the
     * BasePaymentMethodModel that the base CREATOR would build.
     */
    public static final Parcelable.Creator<OnLinePayMethodModel> CREATOR = new Parcelable.Creator<OnLinePayMethodModel>() {
        @Override
        public OnLinePayMethodModel createFromParcel(Parcel source) {
            return new OnLinePayMethodModel(source);
        }

        @Override
        public OnLinePayMethodModel[] newArray(int size) {
            return new OnLinePayMethodModel[size];
        }
    };
}
