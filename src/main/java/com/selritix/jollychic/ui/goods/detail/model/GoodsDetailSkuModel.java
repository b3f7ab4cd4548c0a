/*
 * Holds a sku's id, type and value string and parcels them as two ints and then one string.
 * writeToParcel and the Parcel constructor must keep that same order, and CREATOR lets
 * GoodsDetailModel rebuild it through readParcelable.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * describe：sku
 */
public class GoodsDetailSkuModel extends BaseParcelableModel {

    private int skuId;
    private int type;
    private String skuValue;

    /**
     * Leaves skuId and type at 0 and skuValue null until the setters run.
     */
    public GoodsDetailSkuModel() {
    }


    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.skuId);
        dest.writeInt(this.type);
        dest.writeString(this.skuValue);
    }

    public GoodsDetailSkuModel(Parcel in) {
        this.skuId = in.readInt();
        this.type = in.readInt();
        this.skuValue = in.readString();
    }

    /**
     * Looked up by name by readParcelable when GoodsDetailModel reads its skuInfo; it calls the
     * Parcel constructor.
     */
    public static Parcelable.Creator<GoodsDetailSkuModel> CREATOR = new Parcelable.Creator<GoodsDetailSkuModel>() {
        public GoodsDetailSkuModel createFromParcel(Parcel source) {
            return new GoodsDetailSkuModel(source);
        }

        public GoodsDetailSkuModel[] newArray(int size) {
            return new GoodsDetailSkuModel[size];
        }
    };
}
