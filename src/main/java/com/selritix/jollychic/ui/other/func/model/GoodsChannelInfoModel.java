/*
 * Describes a channel entry attached to a product: its type, display name, link, image link and
 * link type, parcelled in that order. GoodsGeneralModel nests it through writeParcelable, so it is
 * rebuilt through its own CREATOR when the outer model is read.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 类描述：观察频道实体
 * <p/>
 */
public class GoodsChannelInfoModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GoodsChannelInfoModel> CREATOR = new Parcelable.Creator<GoodsChannelInfoModel>() {
        @Override
        public GoodsChannelInfoModel createFromParcel(Parcel source) {
            return new GoodsChannelInfoModel(source);
        }

        @Override
        public GoodsChannelInfoModel[] newArray(int size) {
            return new GoodsChannelInfoModel[size];
        }
    };
    /**
     * 频道类型 0活动 1BestShop 2Streetsnap
     */
    private int channelType;
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 频道URL
     */
    private String channelUrl;
    /**
     * 频道图片URL
     */
    private String channelImgUrl;
    /**
     * 频道URL 类型 0站内
     */
    private int channelUrlType;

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

    /**
     * Two ints bracket three strings, with channelType first and channelUrlType last. The Parcel
     * constructor mirrors this order, so a new field must be added at the same position in both
     * methods or every value after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelType);
        dest.writeString(this.channelName);
        dest.writeString(this.channelUrl);
        dest.writeString(this.channelImgUrl);
        dest.writeInt(this.channelUrlType);
    }

    public GoodsChannelInfoModel() {
    }

    /**
     * No value is checked while reading. A channelType outside 0 to 2, or a channelUrlType other
     * than 0, comes back exactly as it was written.
     */
    protected GoodsChannelInfoModel(Parcel in) {
        this.channelType = in.readInt();
        this.channelName = in.readString();
        this.channelUrl = in.readString();
        this.channelImgUrl = in.readString();
        this.channelUrlType = in.readInt();
    }
}
