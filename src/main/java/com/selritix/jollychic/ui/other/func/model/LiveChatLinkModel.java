/*
 * Wraps the routing link for online messaging on top of BaseRemoteModel's fields. It parcels the
 * link by writing the superclass fields first and then the link string, and the Parcel constructor
 * reads them back in that order.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 在线留言
 */
public class LiveChatLinkModel extends BaseRemoteModel {

    /**
     * 路由地址
     */
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public LiveChatLinkModel() {
    }

    protected LiveChatLinkModel(Parcel in) {
        // Reads the superclass state before link so that the reads mirror the order used in
        // writeToParcel.
        super(in);
        this.link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.link);
    }

    public static final Parcelable.Creator<LiveChatLinkModel> CREATOR = new Parcelable.Creator<LiveChatLinkModel>() {
        @Override
        public LiveChatLinkModel createFromParcel(Parcel source) {
            return new LiveChatLinkModel(source);
        }

        @Override
        public LiveChatLinkModel[] newArray(int size) {
            return new LiveChatLinkModel[size];
        }
    };

}
