/*
 * Concrete BaseRemoteModel with no fields of its own, so parceling is entirely the parent's write
 * and read.
 */
package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultRemoteModel extends BaseRemoteModel {

    /**
     * The platform uses this creator to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DefaultRemoteModel> CREATOR = new Parcelable.Creator<DefaultRemoteModel>() {
        @Override
        public DefaultRemoteModel createFromParcel(Parcel source) {
            return new DefaultRemoteModel(source);
        }

        @Override
        public DefaultRemoteModel[] newArray(int size) {
            return new DefaultRemoteModel[size];
        }
    };


    public DefaultRemoteModel() {}


    protected DefaultRemoteModel(Parcel in) {
        super(in);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be written after this call and read after super(in), in the
        // same order.
        super.writeToParcel(dest, flags);
    }
}
