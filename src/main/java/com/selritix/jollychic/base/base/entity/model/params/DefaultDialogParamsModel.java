/*
 * Concrete dialog parameter object that adds no fields. It parcels only the inherited
 * ViewTraceModel, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import ly.count.android.sdk.model.ViewTraceModel;

public class DefaultDialogParamsModel extends BaseDialogParamsModel {

    public static final Parcelable.Creator<DefaultDialogParamsModel> CREATOR = new Parcelable.Creator<DefaultDialogParamsModel>() {
        @Override
        public DefaultDialogParamsModel createFromParcel(Parcel source) {
            return new DefaultDialogParamsModel(source);
        }

        @Override
        public DefaultDialogParamsModel[] newArray(int size) {
            return new DefaultDialogParamsModel[size];
        }
    };


    public DefaultDialogParamsModel() {}


    public DefaultDialogParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }


    protected DefaultDialogParamsModel(Parcel in) {
        super(in);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written after this call and read after super(in) in the Parcel
        // constructor, in the same order.
        super.writeToParcel(dest, flags);
    }
}
