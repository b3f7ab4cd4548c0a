/*
 * Holds one resource record, an int id, a URL string and an int type, as a Parcelable that
 * ResourceInfoListBean nests inside itself. writeToParcel writes recId, recUrl and recType in that
 * order with no super call, and the Parcel constructor reads them back in the same order.
 */
package com.selritix.jollychic.data.entity.other.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ResourceInfoBean extends BaseParcelableBean {
    public static final Parcelable.Creator<ResourceInfoBean> CREATOR = new Parcelable.Creator<ResourceInfoBean>() {
        @Override
        public ResourceInfoBean createFromParcel(Parcel source) {
            return new ResourceInfoBean(source);
        }

        @Override
        public ResourceInfoBean[] newArray(int size) {
            return new ResourceInfoBean[size];
        }
    };
    private int recId;

    private String recUrl;

    private int recType;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recId);
        dest.writeString(this.recUrl);
        dest.writeInt(this.recType);
    }

    public ResourceInfoBean() {
    }

    /**
     * Reading recType before recUrl would take part of the string's data as an int and misalign
     * every later read, so keep this order matched to writeToParcel.
     */
    protected ResourceInfoBean(Parcel in) {
        this.recId = in.readInt();
        this.recUrl = in.readString();
        this.recType = in.readInt();
    }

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
