/*
 * Dialog parameters for the pickup time dialog: the base dialog parameters built from a
 * ViewTraceModel, plus the PickupTimeModel whose dates and periods the dialog shows. It travels in
 * the fragment's argument Bundle as a Parcelable.
 */
package com.selritix.jollychic.ui.account.order.refund.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class PickupTimeParamsModel extends BaseDialogParamsModel {

    private PickupTimeModel pickupTimeModel;

    public PickupTimeModel getPickupTimeModel() {
        return pickupTimeModel;
    }

    public PickupTimeParamsModel(ViewTraceModel trace, PickupTimeModel pickupTimeModel) {
        super(trace);
        this.pickupTimeModel = pickupTimeModel;
    }

    /**
     * Base fields go first, then the nested model through writeParcelable, which records its class
     * so the Parcel constructor can rebuild it with the PickupTimeModel class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.pickupTimeModel, flags);
    }

    protected PickupTimeParamsModel(Parcel in) {
        super(in);
        this.pickupTimeModel = in.readParcelable(PickupTimeModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PickupTimeParamsModel> CREATOR = new Parcelable.Creator<PickupTimeParamsModel>() {
        @Override
        public PickupTimeParamsModel createFromParcel(Parcel source) {
            return new PickupTimeParamsModel(source);
        }

        @Override
        public PickupTimeParamsModel[] newArray(int size) {
            return new PickupTimeParamsModel[size];
        }
    };

}
