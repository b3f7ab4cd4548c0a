/*
 * Holds one promotion channel entry: its type, name, link, image link and link type. writeToParcel
 * and the Parcel constructor move the five fields in the same order, which CREATOR relies on when
 * it rebuilds instances.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * describe: goods detail promotion channel model
 */
public class ChannelInfoModel extends BaseParcelableModel {

    /**
     * Android looks up this public static CREATOR by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ChannelInfoModel> CREATOR = new Creator<ChannelInfoModel>() {
        @Override
        public ChannelInfoModel createFromParcel(Parcel source) {
            return new ChannelInfoModel(source);
        }

        @Override
        public ChannelInfoModel[] newArray(int size) {
            return new ChannelInfoModel[size];
        }
    };

    /**
     * 推广渠道类型
     */
    private int channelType;
    /**
     * 推广渠道名称
     */
    private String channelName;
    /**
     * 推广渠道URL
     */
    private String channelUrl;
    /**
     * 推广渠道IMG-URL
     */
    private String channelImgUrl;
    /**
     * 推广渠道URL类型
     */
    private int channelUrlType;


    public ChannelInfoModel() {
        super();
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelImgUrl() {
        return channelImgUrl;
    }

    public void setChannelImgUrl(String channelImgUrl) {
        this.channelImgUrl = channelImgUrl;
    }

    public int getChannelUrlType() {
        return channelUrlType;
    }

    public void setChannelUrlType(int channelUrlType) {
        this.channelUrlType = channelUrlType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, string, int. The Parcel constructor must read in
        // exactly this order, because a Parcel has no field names and one swapped read shifts
        // every later value.
        dest.writeInt(this.channelType);
        dest.writeString(this.channelName);
        dest.writeString(this.channelUrl);
        dest.writeString(this.channelImgUrl);
        dest.writeInt(this.channelUrlType);
    }

    /**
     * Calls no superclass Parcel constructor, which matches writeToParcel writing no superclass
     * data.
     */
    protected ChannelInfoModel(Parcel in) {
        this.channelType = in.readInt();
        this.channelName = in.readString();
        this.channelUrl = in.readString();
        this.channelImgUrl = in.readString();
        this.channelUrlType = in.readInt();
    }
}
