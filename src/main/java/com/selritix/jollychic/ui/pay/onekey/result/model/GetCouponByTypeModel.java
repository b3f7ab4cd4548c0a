/*
 * Wraps the coupon-claim result, one leftTimes count beyond the base model's fields, and parcels
 * it. The int is written after the base fields and read back after super(in), so the two methods
 * must stay in step.
 */
package com.selritix.jollychic.ui.pay.onekey.result.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Describe：领取优惠券结果model
 */

public class GetCouponByTypeModel extends BaseRemoteModel {
    private int leftTimes;

    @Override
    public int describeContents() {
        // Zero means nothing in this object needs special Parcel handling, such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.leftTimes);
    }

    public GetCouponByTypeModel() {
    }

    protected GetCouponByTypeModel(Parcel in) {
        super(in);
        this.leftTimes = in.readInt();
    }

    public static final Creator<GetCouponByTypeModel> CREATOR = new Creator<GetCouponByTypeModel>() {
        @Override
        public GetCouponByTypeModel createFromParcel(Parcel source) {
            return new GetCouponByTypeModel(source);
        }

        @Override
        public GetCouponByTypeModel[] newArray(int size) {
            return new GetCouponByTypeModel[size];
        }
    };

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }
}
