/*
 * Bundles up to three LabelModel tags for a goods item (top right, new in and premium) and parcels
 * them as nested Parcelables. Each label is written with writeParcelable and read back with
 * readParcelable using LabelModel's class loader, in the order top right, new in, premium.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 吊牌数据.
 */
public class GoodsDetailLabelModel extends BaseParcelableModel {
    /**
     * 顶部右侧吊牌
     */
    private LabelModel topRightLabel;
    /**
     * new in吊牌
     */
    private LabelModel newInLabel;
    /**
     * 高级商品 吊牌
     */
    private LabelModel premiumLabel;

    public GoodsDetailLabelModel() {
    }

    /**
     * Passing LabelModel's class loader lets readParcelable find that class's CREATOR. A label
     * written as null is read back as null, so absent labels survive the round trip.
     */
    public GoodsDetailLabelModel(Parcel in) {
        topRightLabel = in.readParcelable(LabelModel.class.getClassLoader());
        newInLabel = in.readParcelable(LabelModel.class.getClassLoader());
        premiumLabel = in.readParcelable(LabelModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsDetailLabelModel> CREATOR = new Parcelable.Creator<GoodsDetailLabelModel>() {
        @Override
        public GoodsDetailLabelModel createFromParcel(Parcel source) {
            return new GoodsDetailLabelModel(source);
        }

        @Override
        public GoodsDetailLabelModel[] newArray(int size) {
            return new GoodsDetailLabelModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to each label's own writeToParcel.
        dest.writeParcelable(topRightLabel, flags);
        dest.writeParcelable(newInLabel, flags);
        dest.writeParcelable(premiumLabel, flags);
    }

    public LabelModel getTopRightLabel() {
        return topRightLabel;
    }

    public void setTopRightLabel(LabelModel topRightLabel) {
        this.topRightLabel = topRightLabel;
    }

    public LabelModel getNewInLabel() {
        return newInLabel;
    }

    public void setNewInLabel(LabelModel newInLabel) {
        this.newInLabel = newInLabel;
    }

    public LabelModel getPremiumLabel() {
        return premiumLabel;
    }

    public void setPremiumLabel(LabelModel premiumLabel) {
        this.premiumLabel = premiumLabel;
    }
}
