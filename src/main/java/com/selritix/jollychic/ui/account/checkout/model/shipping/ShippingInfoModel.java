/*
 * A shipping option for the checkout page: an id, a name, a time text, a fee and a coupon amount,
 * kept as plain fields with getters and setters. It is Parcelable, and writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, so a parcelled copy comes back with the
 * same values.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 结算页 配送费model
 */
@SuppressWarnings("unused")
public class ShippingInfoModel extends BaseParcelableModel{

    private int shippingId;
    private String shippingName;
    private String shippingTime;
    /**
     * The fee and coupon are plain doubles with no currency attached, and they round like any
     * binary floating-point value.
     */
    private double shippingFee;
    private double shippingCoupon;

    public ShippingInfoModel() {
    }

    public double getShippingCoupon() {
        return shippingCoupon;
    }

    public void setShippingCoupon(double shippingCoupon) {
        this.shippingCoupon = shippingCoupon;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is an int, two strings, then two doubles, and the constructor below reads in
        // the same sequence. A new field has to be added at the same place in both.
        dest.writeInt(this.shippingId);
        dest.writeString(this.shippingName);
        dest.writeString(this.shippingTime);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.shippingCoupon);
    }

    protected ShippingInfoModel(Parcel in) {
        this.shippingId = in.readInt();
        this.shippingName = in.readString();
        this.shippingTime = in.readString();
        this.shippingFee = in.readDouble();
        this.shippingCoupon = in.readDouble();
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays when a ShippingInfoModel is
     * read from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<ShippingInfoModel> CREATOR = new Parcelable.Creator<ShippingInfoModel>() {
        @Override
        public ShippingInfoModel createFromParcel(Parcel source) {
            return new ShippingInfoModel(source);
        }

        @Override
        public ShippingInfoModel[] newArray(int size) {
            return new ShippingInfoModel[size];
        }
    };
}
