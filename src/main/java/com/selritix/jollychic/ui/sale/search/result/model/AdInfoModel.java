/*
 * Holds four strings describing an ad banner and copies them through a Parcel. All four are
 * written with writeString and read with readString in the same fixed order. Because they share a
 * type, swapping two lines on one side would raise no error and would silently swap the values.
 * Each may be null, and null comes back as null.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Ad banner shown above a search result: image, title and where it leads.
 */
public class AdInfoModel extends BaseParcelableModel {

    /**
     * Code of the ad, kept as an opaque string.
     */
    private String adCode;
    private String adUrl;
    private String imgUrl;
    private String title;

    public AdInfoModel() {
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is adCode, adUrl, imgUrl, title; the constructor must read them in that
        // order.
        dest.writeString(this.adCode);
        dest.writeString(this.adUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
    }

    protected AdInfoModel(Parcel in) {
        this.adCode = in.readString();
        this.adUrl = in.readString();
        this.imgUrl = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<AdInfoModel> CREATOR = new Parcelable.Creator<AdInfoModel>() {
        @Override
        public AdInfoModel createFromParcel(Parcel source) {
            return new AdInfoModel(source);
        }

        @Override
        public AdInfoModel[] newArray(int size) {
            return new AdInfoModel[size];
        }
    };
}
