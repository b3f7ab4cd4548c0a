/*
 * Concrete screen parameter object that adds no fields. It parcels only the inherited trace and
 * request code, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import ly.count.android.sdk.model.ViewTraceModel;

public class DefaultViewParamsModel extends BaseViewParamsModel {

    public static final Parcelable.Creator<DefaultViewParamsModel> CREATOR = new Parcelable.Creator<DefaultViewParamsModel>() {
        @Override
        public DefaultViewParamsModel createFromParcel(Parcel source) {
            return new DefaultViewParamsModel(source);
        }

        @Override
        public DefaultViewParamsModel[] newArray(int size) {
            return new DefaultViewParamsModel[size];
        }
    };

    public DefaultViewParamsModel() {}


    public DefaultViewParamsModel(ViewTraceModel viewTraceModel, int requestCode) {
        super(viewTraceModel, requestCode);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // New fields go after this call, mirrored after super(in) below, so the reads keep the
        // write order.
        super.writeToParcel(dest, flags);
    }


    protected DefaultViewParamsModel(Parcel in) {
        super(in);
    }
}
