/*
 * Holds one extra promotion line of the goods detail page as four strings and carries it between
 * Android components through a Parcel. Code that fills it field by field uses the no-argument
 * constructor with the setters. writeToParcel and the protected Parcel constructor are a matched
 * pair that handle icon, content, link and biTrackingCode in the same order. CREATOR is the entry
 * the platform calls to rebuild instances.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Extra promotion line shown under the promotion tags: icon, html content, optional link.
 */
public class PromotionTagExtModel extends BaseParcelableModel {

    private String icon;
    /** html text */
    private String content;
    /** empty when the line is not clickable */
    private String link;
    private String biTrackingCode;

    public PromotionTagExtModel() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    /**
     * Writes the fields in the order the Parcel constructor reads them. A new field must go at the
     * same position in both places, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.content);
        dest.writeString(this.link);
        dest.writeString(this.biTrackingCode);
    }

    protected PromotionTagExtModel(Parcel in) {
        this.icon = in.readString();
        this.content = in.readString();
        this.link = in.readString();
        this.biTrackingCode = in.readString();
    }

    public static final Parcelable.Creator<PromotionTagExtModel> CREATOR = new Parcelable.Creator<PromotionTagExtModel>() {
        @Override
        public PromotionTagExtModel createFromParcel(Parcel source) {
            return new PromotionTagExtModel(source);
        }

        @Override
        public PromotionTagExtModel[] newArray(int size) {
            return new PromotionTagExtModel[size];
        }
    };
}
