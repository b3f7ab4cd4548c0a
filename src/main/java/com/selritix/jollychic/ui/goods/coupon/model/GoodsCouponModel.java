/*
 * Parcelable coupon value object: plain getters and setters over ten fields, written to and read
 * from a Parcel one field at a time. writeToParcel and the Parcel constructor must list the fields
 * in the same order and with the same types, because a Parcel stores values without names. A new
 * field has to go in at the same place in both.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 优惠券: one coupon of a goods (coupon dialog, promotions dialog) or of a pay result. Status 1 can
 * still be taken, 0 was taken already.
 */
public class GoodsCouponModel extends BaseParcelableModel {

    /** 1 amount off, 2 percentage off */
    private int discountType;
    /**
     * Read as an amount or a percentage, depending on discountType.
     */
    private double discountValue;
    /** minimum order amount */
    private double minGoodsAmount;
    private long startTime;
    private long endTime;
    /** 0 all users, 1 new users, 2 extreme members */
    private int userType;
    /** coupon number */
    private String promoteSn;
    private int status;
    private String desc;
    private int couponType;

    public GoodsCouponModel() {
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the stored layout: int, double, double, long, long, int, String, int,
        // String, int.
        dest.writeInt(this.discountType);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.userType);
        // writeString accepts null and the matching readString returns null, so a null promoteSn
        // or desc comes back as null.
        dest.writeString(this.promoteSn);
        dest.writeInt(this.status);
        dest.writeString(this.desc);
        dest.writeInt(this.couponType);
    }

    /**
     * Reads in exactly the order writeToParcel writes; being protected, it is reached through
     * CREATOR or from subclasses.
     */
    protected GoodsCouponModel(Parcel in) {
        this.discountType = in.readInt();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.userType = in.readInt();
        this.promoteSn = in.readString();
        this.status = in.readInt();
        this.desc = in.readString();
        this.couponType = in.readInt();
    }

    /**
     * The Parcelable framework finds this static CREATOR field by name when it rebuilds coupons,
     * e.g. from a Bundle.
     */
    public static final Parcelable.Creator<GoodsCouponModel> CREATOR = new Parcelable.Creator<GoodsCouponModel>() {
        @Override
        public GoodsCouponModel createFromParcel(Parcel source) {
            return new GoodsCouponModel(source);
        }

        @Override
        public GoodsCouponModel[] newArray(int size) {
            // Creates typed arrays of coupons, whose elements start out null.
            return new GoodsCouponModel[size];
        }
    };
}
