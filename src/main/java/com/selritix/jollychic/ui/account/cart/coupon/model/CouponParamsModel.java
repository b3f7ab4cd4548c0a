/*
 * Carries what a coupon dialog needs, a coupon list and the goods ids, on top of the base dialog
 * params built from a trace model. It moves them through a Parcel in this order: base fields,
 * goods ids, then coupon list.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 优惠券界面构造参数
 */

public class CouponParamsModel extends BaseDialogParamsModel {

    private List<CartCouponModel> couponList;

    private List<Integer> goodsIds;

    public List<CartCouponModel> getCouponList() {return couponList;}

    public void setCouponList(List<CartCouponModel> couponList) {this.couponList = couponList;}

    public List<Integer> getGoodsIds() {return goodsIds;}

    public void setGoodsIds(List<Integer> goodsIds) {this.goodsIds = goodsIds;}

    public CouponParamsModel(ViewTraceModel traceModel) {super(traceModel);}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // goodsIds goes before couponList, and the Parcel constructor reads them in that same
        // order.
        dest.writeList(this.goodsIds);
        dest.writeTypedList(this.couponList);
    }

    protected CouponParamsModel(Parcel in) {
        super(in);
        // readList appends into an existing list, so one is created first. As a result, a null
        // goodsIds that was written out comes back as this empty list, while a null couponList
        // comes back as null.
        this.goodsIds = new ArrayList<>();
        in.readList(this.goodsIds, Integer.class.getClassLoader());
        this.couponList = in.createTypedArrayList(CartCouponModel.CREATOR);
    }

    public static final Parcelable.Creator<CouponParamsModel> CREATOR = new Parcelable.Creator<CouponParamsModel>() {
        @Override
        public CouponParamsModel createFromParcel(Parcel source) {
            return new CouponParamsModel(source);
        }

        @Override
        public CouponParamsModel[] newArray(int size) {
            return new CouponParamsModel[size];
        }
    };
}
