/*
 * Holds a max-coupon text and a list of GoodsCouponModel, and carries them across a Parcel after
 * the base model's own fields. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: base fields, then maxCouponStr, then couponList.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 优惠券列表数据模型类
 */
public class GoodsCouponListModel extends BaseRemoteModel {

    /**
     * Rebuilds instances through the Parcel constructor when Android unparcels this model.
     */
    public static Parcelable.Creator<GoodsCouponListModel> CREATOR = new Parcelable.Creator<GoodsCouponListModel>() {
        @Override
        public GoodsCouponListModel createFromParcel(Parcel source) {
            return new GoodsCouponListModel(source);
        }

        @Override
        public GoodsCouponListModel[] newArray(int size) {
            return new GoodsCouponListModel[size];
        }
    };

    private String maxCouponStr;
    private ArrayList<GoodsCouponModel> couponList;

    public GoodsCouponListModel() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.maxCouponStr);
        // A null list is written as a length of -1, and createTypedArrayList reads that back as
        // null, so an unset couponList survives the round trip as null.
        dest.writeTypedList(this.couponList);
    }

    public GoodsCouponListModel(Parcel in) {
        super(in);
        this.maxCouponStr = in.readString();
        this.couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
    }

    public String getMaxCouponStr() {
        return maxCouponStr;
    }

    public void setMaxCouponStr(String maxCouponStr) {
        this.maxCouponStr = maxCouponStr;
    }

    public ArrayList<GoodsCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<GoodsCouponModel> couponList) {
        this.couponList = couponList;
    }
}
