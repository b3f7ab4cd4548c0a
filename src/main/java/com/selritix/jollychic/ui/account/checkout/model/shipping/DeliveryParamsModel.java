/*
 * Dialog parameters that carry one ProviderAreaModel on top of BaseDialogParamsModel and pass
 * between components as a Parcelable. The ViewTraceModel constructor hands its tracing data to the
 * base class.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 物流
 */
public class DeliveryParamsModel extends BaseDialogParamsModel {

    private ProviderAreaModel providerAreaModel;

    public DeliveryParamsModel() {
    }

    public DeliveryParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    protected DeliveryParamsModel(Parcel in) {
        super(in);
        // Uses ProviderAreaModel's class loader so the parcelled object can be rebuilt. This read
        // must stay after super(in) to match writeToParcel, which writes the base fields first.
        this.providerAreaModel = in.readParcelable(ProviderAreaModel.class.getClassLoader());
    }

    public ProviderAreaModel getProviderAreaModel() {
        return providerAreaModel;
    }

    public void setProviderAreaModel(ProviderAreaModel providerAreaModel) {
        this.providerAreaModel = providerAreaModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name along with the contents, so a null area model is
        // written and read back as null. The flags are passed on unchanged.
        dest.writeParcelable(this.providerAreaModel, flags);
    }

    public static final Parcelable.Creator<DeliveryParamsModel> CREATOR = new Parcelable.Creator<DeliveryParamsModel>() {
        @Override
        public DeliveryParamsModel createFromParcel(Parcel source) {
            return new DeliveryParamsModel(source);
        }

        @Override
        public DeliveryParamsModel[] newArray(int size) {
            return new DeliveryParamsModel[size];
        }
    };
}
