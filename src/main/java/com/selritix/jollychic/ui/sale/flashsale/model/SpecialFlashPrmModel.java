/*
 * Holds a title name, group id, feature code and goods id, and carries them between components as
 * a small Parcelable.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SpecialFlashPrmModel extends BaseParcelableModel {

    private int groupId;
    private String titleName;
    private String featureCode;
    private int goodsId;

    public SpecialFlashPrmModel() {

    }

    /**
     * Takes titleName before groupId, unlike the field order. goodsId is not set and stays 0 until
     * setGoodsId is called.
     */
    public SpecialFlashPrmModel(String titleName, int groupId, String featureCode) {
        this.titleName = titleName;
        this.groupId = groupId;
        this.featureCode = featureCode;
    }

    /**
     * titleName is read first even though groupId is declared first, because writeToParcel writes
     * titleName first; only the write order matters.
     */
    public SpecialFlashPrmModel(Parcel in) {
        this.titleName  = in.readString();
        this.groupId = in.readInt();
        this.featureCode = in.readString();
        this.goodsId = in.readInt();
    }

    /**
     * All four values are written, so a goodsId of 0 left by the three-argument constructor
     * survives the round trip as 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleName);
        dest.writeInt(this.groupId);
        dest.writeString(this.featureCode);
        dest.writeInt(this.goodsId);
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public static Parcelable.Creator<SpecialFlashPrmModel> CREATOR = new Parcelable.Creator<SpecialFlashPrmModel>() {
        public SpecialFlashPrmModel createFromParcel(Parcel source) {
            return new SpecialFlashPrmModel(source);
        }

        public SpecialFlashPrmModel[] newArray(int size) {
            return new SpecialFlashPrmModel[size];
        }
    };
}
