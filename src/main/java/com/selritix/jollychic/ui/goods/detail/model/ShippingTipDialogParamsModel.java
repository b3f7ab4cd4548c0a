/*
 * Carries the arguments for a shipping tip dialog so they can travel through a Parcel: a view
 * trace model, handled by the base dialog params class, and one
 * DepotCoverageAreaShippingInfoModel. The Parcel constructor and writeToParcel must keep the same
 * order, base fields first through super and then the shipping info object.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * describe：ShippingTipDialog弹窗页参数模型
 *
 * @see ShippingTipDialogParamsModel
 */
public class ShippingTipDialogParamsModel extends BaseDialogParamsModel {

    /**
     * Android looks up this static CREATOR to rebuild instances, and createFromParcel hands the
     * Parcel to the Parcel constructor below.
     */
    public static Parcelable.Creator<ShippingTipDialogParamsModel> CREATOR = new Parcelable.Creator<ShippingTipDialogParamsModel>() {
        @Override
        public ShippingTipDialogParamsModel createFromParcel(Parcel source) {
            return new ShippingTipDialogParamsModel(source);
        }

        @Override
        public ShippingTipDialogParamsModel[] newArray(int size) {
            return new ShippingTipDialogParamsModel[size];
        }
    };

    private DepotCoverageAreaShippingInfoModel mDepotCoverageAreaShippingInfoModel;

    /**
     * Leaves the shipping info null until the setter is called.
     */
    public ShippingTipDialogParamsModel() {
    }

    public ShippingTipDialogParamsModel(ViewTraceModel viewTraceModel, DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfoModel) {
        super(viewTraceModel);

        mDepotCoverageAreaShippingInfoModel = depotCoverageAreaShippingInfoModel;
    }

    public ShippingTipDialogParamsModel(Parcel in) {
        super(in);

        // The shipping info class loader lets readParcelable resolve the class name that
        // writeParcelable recorded; a null written there comes back as null.
        mDepotCoverageAreaShippingInfoModel = in.readParcelable(DepotCoverageAreaShippingInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(mDepotCoverageAreaShippingInfoModel, flags);
    }

    public DepotCoverageAreaShippingInfoModel getDepotCoverageAreaShippingInfoModel() {
        return mDepotCoverageAreaShippingInfoModel;
    }

    public void setDepotCoverageAreaShippingInfoModel(DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfoModel) {
        mDepotCoverageAreaShippingInfoModel = depotCoverageAreaShippingInfoModel;
    }
}
