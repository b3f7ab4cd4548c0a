/*
 * Holds the text and image links of the size guide's standard info: a size section and an
 * about-size section, each with a title, description and image URL. SizeGuideMapper fills it by
 * plain copies, and it moves across Android Parcels with no rewriting of the strings.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Size guide standard info
 */
public class SizeGuideStandardInfoModel extends BaseParcelableModel {

    private String sizeTitle;
    private String sizeDesc;
    /**
     * Stored as given; unlike PropertyValueModel's gallery image, no picture URL prefix is added.
     */
    private String sizeImgUrl;
    private String aboutSizeTitle;
    private String aboutSizeDesc;
    private String aboutSizeImgUrl;

    public String getSizeTitle() {
        return sizeTitle;
    }

    public void setSizeTitle(String sizeTitle) {
        this.sizeTitle = sizeTitle;
    }

    public String getSizeDesc() {
        return sizeDesc;
    }

    public void setSizeDesc(String sizeDesc) {
        this.sizeDesc = sizeDesc;
    }

    public String getSizeImgUrl() {
        return sizeImgUrl;
    }

    public void setSizeImgUrl(String sizeImgUrl) {
        this.sizeImgUrl = sizeImgUrl;
    }

    public String getAboutSizeTitle() {
        return aboutSizeTitle;
    }

    public void setAboutSizeTitle(String aboutSizeTitle) {
        this.aboutSizeTitle = aboutSizeTitle;
    }

    public String getAboutSizeDesc() {
        return aboutSizeDesc;
    }

    public void setAboutSizeDesc(String aboutSizeDesc) {
        this.aboutSizeDesc = aboutSizeDesc;
    }

    public String getAboutSizeImgUrl() {
        return aboutSizeImgUrl;
    }

    public void setAboutSizeImgUrl(String aboutSizeImgUrl) {
        this.aboutSizeImgUrl = aboutSizeImgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six fields are Strings, so if the write order here and the read order in the Parcel
        // constructor ever differed, nothing would fail. The values would simply land in the wrong
        // fields, for example the size title showing as the size description.
        dest.writeString(this.sizeTitle);
        dest.writeString(this.sizeDesc);
        dest.writeString(this.sizeImgUrl);
        dest.writeString(this.aboutSizeTitle);
        dest.writeString(this.aboutSizeDesc);
        dest.writeString(this.aboutSizeImgUrl);
    }

    public SizeGuideStandardInfoModel() {
    }

    /**
     * Mirrors writeToParcel field for field; a null string written there is read back as null.
     */
    protected SizeGuideStandardInfoModel(Parcel in) {
        this.sizeTitle = in.readString();
        this.sizeDesc = in.readString();
        this.sizeImgUrl = in.readString();
        this.aboutSizeTitle = in.readString();
        this.aboutSizeDesc = in.readString();
        this.aboutSizeImgUrl = in.readString();
    }

    public static final Parcelable.Creator<SizeGuideStandardInfoModel> CREATOR = new Parcelable.Creator<SizeGuideStandardInfoModel>() {
        @Override
        public SizeGuideStandardInfoModel createFromParcel(Parcel source) {
            return new SizeGuideStandardInfoModel(source);
        }

        @Override
        public SizeGuideStandardInfoModel[] newArray(int size) {
            return new SizeGuideStandardInfoModel[size];
        }
    };
}
