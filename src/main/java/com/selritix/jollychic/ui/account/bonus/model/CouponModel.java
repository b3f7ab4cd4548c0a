/*
 * Wraps one redeemable coupon as an id, a type code and the BonusModel holding its details, and
 * serializes them through a Parcel after the base remote model's own fields.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 领取奖励中心redeem coupons 模型
 */
public class CouponModel extends BaseRemoteModel {

    /**
     * Codes for the type field; nothing in this class checks type against them, so any int is
     * stored as given.
     */
    public static final int TYPE_UNKNOW_COUPON = 0;
    public static final int TYPE_JOLLY_COUPON = 1;
    public static final int TYPE_RECHARGE_COUPON = 2;

    private int couponId;
    private int type;
    private BonusModel coupon;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BonusModel getCoupon() {
        return coupon;
    }

    public void setCoupon(BonusModel coupon) {
        this.coupon = coupon;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.couponId);
        dest.writeInt(this.type);
        // writeParcelable records the class name before the data so the matching readParcelable
        // can rebuild the BonusModel; a null coupon is written as null and read back as null.
        dest.writeParcelable(this.coupon, flags);
    }

    public CouponModel() {
    }

    protected CouponModel(Parcel in) {
        super(in);
        this.couponId = in.readInt();
        this.type = in.readInt();
        // Reads in the same order as written: base fields, couponId, type, then the coupon, loaded
        // with BonusModel's class loader.
        this.coupon = in.readParcelable(BonusModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
