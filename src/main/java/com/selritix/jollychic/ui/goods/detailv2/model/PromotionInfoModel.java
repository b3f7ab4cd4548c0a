/*
 * One line of promotion text holding three strings: html content, a link and a tracking code. They
 * are parcelled in the order content, link, biTrackingCode, and the Parcel constructor reads them
 * back in that order for CREATOR.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One line of a promotion tag: html content and an optional link; the tracking code is
 * copied from the owning tag when the promotions dialog is built.
 */
public class PromotionInfoModel extends BaseParcelableModel {

    /** html text */
    private String content;
    /** target link, empty when the line is not clickable */
    private String link;
    /**
     * Null until setBiTrackingCode runs. It is parcelled with the other fields, so a copy rebuilt
     * from a Parcel keeps whatever code was set before writing.
     */
    private String biTrackingCode;

    public PromotionInfoModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // link is written between content and the code. Because all three are strings, a
        // mismatched read order would swap text silently rather than throw.
        dest.writeString(this.link);
        dest.writeString(this.biTrackingCode);
    }

    protected PromotionInfoModel(Parcel in) {
        this.content = in.readString();
        this.link = in.readString();
        this.biTrackingCode = in.readString();
    }

    public static final Parcelable.Creator<PromotionInfoModel> CREATOR = new Parcelable.Creator<PromotionInfoModel>() {
        @Override
        public PromotionInfoModel createFromParcel(Parcel source) {
            return new PromotionInfoModel(source);
        }

        @Override
        public PromotionInfoModel[] newArray(int size) {
            return new PromotionInfoModel[size];
        }
    };
}
