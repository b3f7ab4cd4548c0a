/*
 * Holds one coupon's fields behind plain getters and setters, and flattens them into a Parcel and
 * back. writeToParcel and the Parcel constructor handle the eleven fields in one fixed order, so
 * each value read back lands in the field it was written from. CartCouponListModel and
 * CouponParamsModel parcel whole lists of these through CREATOR.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 优惠券实体
 */

public class CartCouponModel extends BaseParcelableModel {
    /**
     * The receiveFlag value that marks a coupon as already received; compare getReceiveFlag()
     * against it.
     */
    public static final int FLAG_RECEIVED = 1;

    /**是否已领取状态(1:已领取)*/
    private int receiveFlag;

    /**优惠券使用类型*/
    private int discountType;

    /**优惠券标识*/
    private String promoteSn;

    /**优惠券的金额或折扣率*/
    private double discountValue;

    /**金额门槛*/
    private double minGoodsAmount;

    /**开始时间*/
    private long startTime;

    /**结束时间*/
    private long endTime;

    /**用户类型*/
    private int userType;

    /**优惠券描述*/
    private String desc;

    /**状态*/
    private int status;

    /**coupon type*/
    private int couponType;

    public int getReceiveFlag() {return receiveFlag;}

    public void setReceiveFlag(int receiveFlag) {this.receiveFlag = receiveFlag;}

    public int getDiscountType() {return discountType;}

    public void setDiscountType(int discountType) {this.discountType = discountType;}

    public String getPromoteSn() {return promoteSn;}

    public void setPromoteSn(String promoteSn) {this.promoteSn = promoteSn;}

    public double getDiscountValue() {return discountValue;}

    public void setDiscountValue(double discountValue) {this.discountValue = discountValue;}

    public double getMinGoodsAmount() {return minGoodsAmount;}

    public void setMinGoodsAmount(double minGoodsAmount) {this.minGoodsAmount = minGoodsAmount;}

    public long getStartTime() {return startTime;}

    public void setStartTime(long startTime) {this.startTime = startTime;}

    public long getEndTime() {return endTime;}

    public void setEndTime(long endTime) {this.endTime = endTime;}

    public int getUserType() {return userType;}

    public void setUserType(int userType) {this.userType = userType;}

    public String getDesc() {return desc;}

    public void setDesc(String desc) {this.desc = desc;}

    public int getStatus() {return status;}

    public void setStatus(int status) {this.status = status;}

    public int getCouponType() {return couponType;}

    public void setCouponType(int couponType) {this.couponType = couponType;}

    /**
     * Creates an empty coupon whose numbers are zero and whose strings are null, to be filled
     * through the setters.
     */
    public CartCouponModel() {super();}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: two ints, a string, two doubles, two longs, an int, a
        // string and two ints. Any field that is added, removed or moved must change the same way
        // in the Parcel constructor, or every later read shifts to the wrong type and value.
        dest.writeInt(this.receiveFlag);
        dest.writeInt(this.discountType);
        dest.writeString(this.promoteSn);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.userType);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeInt(this.couponType);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected CartCouponModel(Parcel in) {
        this.receiveFlag = in.readInt();
        this.discountType = in.readInt();
        this.promoteSn = in.readString();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.userType = in.readInt();
        this.desc = in.readString();
        this.status = in.readInt();
        this.couponType = in.readInt();
    }

    /**
     * Lets Parcel rebuild single coupons and typed coupon lists, as createTypedArrayList does in
     * the list and params models.
     */
    public static final Parcelable.Creator<CartCouponModel> CREATOR = new Parcelable.Creator<CartCouponModel>() {
        @Override
        public CartCouponModel createFromParcel(Parcel source) {
            return new CartCouponModel(source);
        }

        @Override
        public CartCouponModel[] newArray(int size) {
            return new CartCouponModel[size];
        }
    };
}
