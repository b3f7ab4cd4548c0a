/*
 * Parameters for a coupon dialog: a goods id and a coupon list, on top of the base dialog
 * parameters built from a ViewTraceModel. Both fields are set after construction. They travel
 * through a Parcel in a fixed order after the base fields: goodsId, then couponListModel.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class GoodsCouponParamsModel extends BaseDialogParamsModel {

    public static final Parcelable.Creator<GoodsCouponParamsModel> CREATOR = new Parcelable.Creator<GoodsCouponParamsModel>() {
        @Override
        public GoodsCouponParamsModel createFromParcel(Parcel source) {
            return new GoodsCouponParamsModel(source);
        }

        @Override
        public GoodsCouponParamsModel[] newArray(int size) {
            return new GoodsCouponParamsModel[size];
        }
    };

    /**
     * Stays 0 unless setGoodsId is called.
     */
    private int goodsId;
    private GoodsCouponListModel couponListModel;

    public GoodsCouponParamsModel(ViewTraceModel inputTrackParams) {
        super(inputTrackParams);
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsCouponListModel getCouponListModel() {
        return couponListModel;
    }

    public void setCouponListModel(GoodsCouponListModel couponListModel) {
        this.couponListModel = couponListModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        // writeParcelable records the object's class with its data, so the constructor must pass a
        // class loader that can find GoodsCouponListModel; a null model is written and read back
        // as null.
        dest.writeParcelable(this.couponListModel, flags);
    }

    protected GoodsCouponParamsModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.couponListModel = in.readParcelable(GoodsCouponListModel.class.getClassLoader());
    }
}
