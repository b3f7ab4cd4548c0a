/*
 * Reuses the base filter fields unchanged and adds none, so its Parcel layout is exactly the four
 * base fields. The CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selected filter as it is sent with a goods list request: the filter's id, type and the id of
 * its group.
 */
public class FilterInfoParamModel extends BaseFilterInfoModel {

    public FilterInfoParamModel() {
    }

    protected FilterInfoParamModel(Parcel in) {
        // All fields are read by the base constructor.
        super(in);
    }

    public static final Parcelable.Creator<FilterInfoParamModel> CREATOR = new Parcelable.Creator<FilterInfoParamModel>() {
        @Override
        public FilterInfoParamModel createFromParcel(Parcel source) {
            return new FilterInfoParamModel(source);
        }

        @Override
        public FilterInfoParamModel[] newArray(int size) {
            return new FilterInfoParamModel[size];
        }
    };
}
