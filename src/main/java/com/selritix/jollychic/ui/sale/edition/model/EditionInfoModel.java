/*
 * Describes the edition itself: id, name, code, SEO title, landing image URL and template type.
 * Its Parcel constructor and writeToParcel handle these six fields in the same order. The
 * presenter shows the landing image only when the URL is non-empty and builds tabs only for
 * template type 2.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Used to store the data passed back to the interface in the network request
 * */

public class EditionInfoModel extends BaseParcelableModel {
    /**
     * 专题ID
     */
    private int edtionId;
    /**
     * 专题名称
     */
    private String edtionName;
    /**
     * 专题code
     */
    private String edtionCode;
    /**
     * 专题标题
     */
    private String seoTitle;
    /**
     * 专题登录页图
     */
    private String landingPageImgUrl;
    /**
     * 模版类型，2有 TAB
     */
    private int templateType;

    /**
     * Fields keep Java defaults, 0 or null. A templateType of 0 leads the presenter to show no
     * tabs.
     */
    public EditionInfoModel() {

    }

    /**
     * The order is int, four strings, then int, and it must match writeToParcel exactly.
     */
    public EditionInfoModel(Parcel in) {
        this.edtionId = in.readInt();
        this.edtionName = in.readString();
        this.edtionCode = in.readString();
        this.seoTitle = in.readString();
        this.landingPageImgUrl = in.readString();
        this.templateType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.edtionId);
        parcel.writeString(this.edtionName);
        parcel.writeString(this.edtionCode);
        parcel.writeString(this.seoTitle);
        parcel.writeString(this.landingPageImgUrl);
        parcel.writeInt(this.templateType);
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getEdtionName() {
        return edtionName;
    }

    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }

    public String getEdtionCode() {
        return edtionCode;
    }

    public void setEdtionCode(String edtionCode) {
        this.edtionCode = edtionCode;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    /**
     * When this is null or empty, the presenter skips showLandingImage.
     */
    public String getLandingPageImgUrl() {
        return landingPageImgUrl;
    }

    public void setLandingPageImgUrl(String landingPageImgUrl) {
        this.landingPageImgUrl = landingPageImgUrl;
    }

    /**
     * 2 is the only value the presenter tests. Any other value gives an empty tab list.
     */
    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Used when an instance is read back with readParcelable.
     */
    public static Parcelable.Creator<EditionInfoModel> CREATOR = new Parcelable.Creator<EditionInfoModel>() {
        @Override
        public EditionInfoModel createFromParcel(Parcel parcel) {
            return new EditionInfoModel(parcel);
        }

        @Override
        public EditionInfoModel[] newArray(int i) {
            return new EditionInfoModel[i];
        }
    };

}
