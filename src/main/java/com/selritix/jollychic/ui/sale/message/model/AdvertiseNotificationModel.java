package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Campaign an ad message promotes; status 0 means the campaign has ended.
 */
public class AdvertiseNotificationModel extends BaseParcelableModel {

    private int status;
    private String adUrl;

    public AdvertiseNotificationModel() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.adUrl);
    }

    protected AdvertiseNotificationModel(Parcel in) {
        this.status = in.readInt();
        this.adUrl = in.readString();
    }

    public static final Parcelable.Creator<AdvertiseNotificationModel> CREATOR = new Parcelable.Creator<AdvertiseNotificationModel>() {
        @Override
        public AdvertiseNotificationModel createFromParcel(Parcel source) {
            return new AdvertiseNotificationModel(source);
        }

        @Override
        public AdvertiseNotificationModel[] newArray(int size) {
            return new AdvertiseNotificationModel[size];
        }
    };
}
