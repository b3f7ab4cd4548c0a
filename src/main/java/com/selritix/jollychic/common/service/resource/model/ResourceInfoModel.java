/*
 * Holds one resource entry (id, url and type) and writes it to a Parcel field by field; the Parcel
 * constructor reads back the same int, String, int order.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 资源
 */
public class ResourceInfoModel extends BaseParcelableModel{

    //id
    private int recId;
    //路径
    private String recUrl;
    //类型
    private int recType;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; reordering or adding a field on only one
        // side shifts every value read after it.
        dest.writeInt(this.recId);
        dest.writeString(this.recUrl);
        dest.writeInt(this.recType);
    }

    public ResourceInfoModel() {}

    /**
     * Reads nothing for BaseParcelableModel, which matches writeToParcel, since that writes
     * nothing for it either.
     */
    protected ResourceInfoModel(Parcel in) {
        this.recId = in.readInt();
        this.recUrl = in.readString();
        this.recType = in.readInt();
    }

    /**
     * Parcelable lookup finds this field by name, for example when ResourceInfoListModel calls
     * readParcelable for its nested resource.
     */
    public static final Parcelable.Creator<ResourceInfoModel> CREATOR = new Parcelable.Creator<ResourceInfoModel>() {
        @Override
        public ResourceInfoModel createFromParcel(Parcel source) {return new ResourceInfoModel(source);}

        @Override
        public ResourceInfoModel[] newArray(int size) {return new ResourceInfoModel[size];}
    };

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

}
