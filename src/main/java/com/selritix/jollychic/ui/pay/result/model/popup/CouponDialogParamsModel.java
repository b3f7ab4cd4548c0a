/*
 * Bundles the arguments for a coupon dialog, a view trace model kept by the base class plus a
 * coupon container model, and carries them across an Android Parcel. The public constructor builds
 * it directly. CREATOR rebuilds it through the protected Parcel constructor, which must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Coupon dialog params model
 */
public class CouponDialogParamsModel extends BaseDialogParamsModel {

    private PayResultCouponContainerModel couponContainerModel;

    public CouponDialogParamsModel(ViewTraceModel viewTraceModel, PayResultCouponContainerModel couponContainerModel) {
        super(viewTraceModel);
        this.couponContainerModel = couponContainerModel;
    }

    public PayResultCouponContainerModel getCouponContainerModel() {
        return couponContainerModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, so the Parcel constructor can read the base part first
        // via super(in). Reordering either side breaks the other.
        dest.writeParcelable(this.couponContainerModel, flags);
    }

    protected CouponDialogParamsModel(Parcel in) {
        super(in);
        this.couponContainerModel = in.readParcelable(PayResultCouponContainerModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponDialogParamsModel> CREATOR = new Parcelable.Creator<CouponDialogParamsModel>() {
        @Override
        public CouponDialogParamsModel createFromParcel(Parcel source) {
            return new CouponDialogParamsModel(source);
        }

        @Override
        public CouponDialogParamsModel[] newArray(int size) {
            return new CouponDialogParamsModel[size];
        }
    };
}
