/*
 * Holds one instalment choice as a Parcelable: the number of instalments, the amount of each, and
 * the total. writeToParcel and the Parcel constructor use one fixed order: instalment price, total
 * price, instalment number. A Parcel is read back by position, so the two must change together.
 * Neither method calls the base class, so nothing from BaseParcelableModel is written or read
 * here.
 */
package com.selritix.jollychic.ui.pay.credit.model.instalment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class InstalmentOptionModel extends BaseParcelableModel {

    public InstalmentOptionModel() {
    }

    /**
     * This is a float, so the amounts carry float rounding. For example, three instalments of
     * 33.33 need not add up exactly to totalPrice.
     */
    private float installmentPrice;
    private float totalPrice;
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
        // This order must match the reads in the Parcel constructor. If two fields are swapped in
        // only one place, the values come back in the wrong fields with no error.
        dest.writeFloat(this.installmentPrice);
        dest.writeFloat(this.totalPrice);
        dest.writeInt(this.installmentNumber);
    }

    protected InstalmentOptionModel(Parcel in) {
        this.installmentPrice = in.readFloat();
        this.totalPrice = in.readFloat();
        this.installmentNumber = in.readInt();
    }

    public static final Parcelable.Creator<InstalmentOptionModel> CREATOR = new Parcelable.Creator<InstalmentOptionModel>() {
        @Override
        public InstalmentOptionModel createFromParcel(Parcel source) {
            return new InstalmentOptionModel(source);
        }

        @Override
        public InstalmentOptionModel[] newArray(int size) {
            return new InstalmentOptionModel[size];
        }
    };
}
