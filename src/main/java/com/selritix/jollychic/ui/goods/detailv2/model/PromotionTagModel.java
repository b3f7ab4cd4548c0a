/*
 * Holds one promotion block for goods details: a title, an int showTitle value, a list of
 * promotion entries and a tracking code. writeToParcel writes these four fields in order and the
 * Parcel constructor reads them back in the same order. Unlike PromotionAndEndorsementModel,
 * neither method passes the parcel to a superclass, so only these four fields cross the parcel.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * Product details, promotional information
 */
public class PromotionTagModel extends BaseParcelableModel {

    private String title;
    /**
     * Kept as an int rather than a boolean and carried with writeInt and readInt, so it defaults
     * to 0 when unset.
     */
    private int showTitle;
    private ArrayList<PromotionInfoModel> promotionInfoList;
    private String biTrackingCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PromotionTagModel() {
    }

    public ArrayList<PromotionInfoModel> getPromotionInfoList() {
        return promotionInfoList;
    }

    public void setPromotionInfoList(ArrayList<PromotionInfoModel> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }


    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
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
        dest.writeString(this.title);
        dest.writeInt(this.showTitle);
        // A null list is written as a marker and comes back as null when read with
        // PromotionInfoModel.CREATOR.
        dest.writeTypedList(this.promotionInfoList);
        dest.writeString(this.biTrackingCode);
    }

    /**
     * Reads string, int, list, string to match the writes in writeToParcel; any new field must be
     * added at the same position in both methods.
     */
    protected PromotionTagModel(Parcel in) {
        this.title = in.readString();
        this.showTitle = in.readInt();
        this.promotionInfoList = in.createTypedArrayList(PromotionInfoModel.CREATOR);
        this.biTrackingCode = in.readString();
    }

    /**
     * Also used by PromotionAndEndorsementModel when it rebuilds its promotion tag list.
     */
    public static final Parcelable.Creator<PromotionTagModel> CREATOR = new Parcelable.Creator<PromotionTagModel>() {
        @Override
        public PromotionTagModel createFromParcel(Parcel source) {
            return new PromotionTagModel(source);
        }

        @Override
        public PromotionTagModel[] newArray(int size) {
            return new PromotionTagModel[size];
        }
    };
}
