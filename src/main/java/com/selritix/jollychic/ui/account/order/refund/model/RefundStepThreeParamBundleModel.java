/*
 * Bundles the parameters for the third refund step: the trace data handled by the base dialog
 * parameter model plus one ReturnPickUpModel. Parcelling writes the base part first and the nested
 * pickup model second. The Parcel constructor mirrors that order and passes ReturnPickUpModel's
 * class loader so the nested object can be recreated.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 第三步 model
 */
public class RefundStepThreeParamBundleModel extends BaseDialogParamsModel {

    @SuppressWarnings("WeakerAccess")
    public static final Parcelable.Creator<RefundStepThreeParamBundleModel> CREATOR = new Parcelable.Creator<RefundStepThreeParamBundleModel>() {
        @Override
        public RefundStepThreeParamBundleModel createFromParcel(Parcel source) {
            return new RefundStepThreeParamBundleModel(source);
        }

        @Override
        public RefundStepThreeParamBundleModel[] newArray(int size) {
            return new RefundStepThreeParamBundleModel[size];
        }
    };

    private ReturnPickUpModel returnPickUpModel;

    public ReturnPickUpModel getReturnPickUpModel() {
        return returnPickUpModel;
    }

    public void setReturnPickUpModel(ReturnPickUpModel returnPickUpModel) {
        this.returnPickUpModel = returnPickUpModel;
    }

    public RefundStepThreeParamBundleModel(ViewTraceModel viewTraceModel, ReturnPickUpModel returnPickUpModel) {
        super(viewTraceModel);
        this.returnPickUpModel = returnPickUpModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the nested model's class name ahead of its data, so
        // readParcelable can find its CREATOR. A null model is written as null and read back as
        // null.
        dest.writeParcelable(this.returnPickUpModel, flags);
    }

    public RefundStepThreeParamBundleModel(Parcel in) {
        super(in);
        this.returnPickUpModel = in.readParcelable(ReturnPickUpModel.class.getClassLoader());
    }
}
