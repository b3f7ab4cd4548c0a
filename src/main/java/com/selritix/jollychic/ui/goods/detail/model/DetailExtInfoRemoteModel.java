/*
 * Holds two int values for a goods detail page on top of the fields of BaseRemoteModel, and
 * parcels them after the base class's own data.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 商品额外信息
 */
public class DetailExtInfoRemoteModel extends BaseRemoteModel{
    private int showGoodsPackage;
    private int showGoodsGroup;

    public int getShowGoodsPackage() {
        return showGoodsPackage;
    }

    public void setShowGoodsPackage(int showGoodsPackage) {
        this.showGoodsPackage = showGoodsPackage;
    }

    public int getShowGoodsGroup() {
        return showGoodsGroup;
    }

    public void setShowGoodsGroup(int showGoodsGroup) {
        this.showGoodsGroup = showGoodsGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base class writes first here, and the Parcel constructor calls super(in) first, so base
     * data is consumed before showGoodsPackage and showGoodsGroup. Moving either super call after
     * the ints would misalign every read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showGoodsPackage);
        dest.writeInt(this.showGoodsGroup);
    }

    /**
     * Leaves both ints at 0 until they are set.
     */
    public DetailExtInfoRemoteModel() {
    }

    protected DetailExtInfoRemoteModel(Parcel in) {
        super(in);
        this.showGoodsPackage = in.readInt();
        this.showGoodsGroup = in.readInt();
    }

    public static final Parcelable.Creator<DetailExtInfoRemoteModel> CREATOR = new Parcelable.Creator<DetailExtInfoRemoteModel>() {
        @Override
        public DetailExtInfoRemoteModel createFromParcel(Parcel source) {
            return new DetailExtInfoRemoteModel(source);
        }

        @Override
        public DetailExtInfoRemoteModel[] newArray(int size) {
            return new DetailExtInfoRemoteModel[size];
        }
    };
}
