/*
 * Holds one ResourceInfoModel on top of the BaseRemoteModel fields and round-trips it through a
 * Parcel: the superclass part goes first, then the nested resource.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 资源
 */
public class ResourceInfoListModel extends BaseRemoteModel {

    private ResourceInfoModel resourceInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, because the Parcel constructor reads the superclass
        // fields before this one and the order must match.
        dest.writeParcelable(this.resourceInfo, flags);
    }

    public ResourceInfoListModel() {}

    protected ResourceInfoListModel(Parcel in) {
        super(in);
        // Passes ResourceInfoModel's class loader so its CREATOR can be found; a null written by
        // writeParcelable reads back as null.
        this.resourceInfo = in.readParcelable(ResourceInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator <ResourceInfoListModel> CREATOR = new Parcelable.Creator <ResourceInfoListModel>() {
        @Override
        public ResourceInfoListModel createFromParcel(Parcel source) {return new ResourceInfoListModel(source);}

        @Override
        public ResourceInfoListModel[] newArray(int size) {return new ResourceInfoListModel[size];}
    };

    public ResourceInfoModel getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoModel resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

}
