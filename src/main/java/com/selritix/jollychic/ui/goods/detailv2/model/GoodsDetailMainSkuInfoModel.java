/*
 * Holds a SKU id, a value string, a tips string and a list of image strings, and copies them to
 * and from a Parcel in one fixed order: int, string, string, string list. The no-argument
 * constructor leaves the id at zero and the references null until the setters run.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * Describe: 商品SKU颜色信息实体类
 */
public class GoodsDetailMainSkuInfoModel extends BaseParcelableModel {

    private int skuId;
    private String skuValue;
    private String skuColorTips;
    private ArrayList<String> skuColorImgList;


    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuColorTips() {
        return skuColorTips;
    }

    public void setSkuColorTips(String skuColorTips) {
        this.skuColorTips = skuColorTips;
    }

    public ArrayList<String> getSkuColorImgList() {
        return skuColorImgList;
    }

    public void setSkuColorImgList(ArrayList<String> skuColorImgList) {
        this.skuColorImgList = skuColorImgList;
    }



    public GoodsDetailMainSkuInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuColorTips);
        // writeStringList pairs with createStringArrayList in the Parcel constructor, which builds
        // a new ArrayList instead of filling one that already exists.
        dest.writeStringList(this.skuColorImgList);
    }

    /**
     * Reads in the same order as writeToParcel; changing either side alone would shift every later
     * value, for example putting the tips text into skuValue.
     */
    protected GoodsDetailMainSkuInfoModel(Parcel in) {
        this.skuId = in.readInt();
        this.skuValue = in.readString();
        this.skuColorTips = in.readString();
        this.skuColorImgList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GoodsDetailMainSkuInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainSkuInfoModel>() {
        @Override
        public GoodsDetailMainSkuInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainSkuInfoModel(source);
        }

        @Override
        public GoodsDetailMainSkuInfoModel[] newArray(int size) {
            return new GoodsDetailMainSkuInfoModel[size];
        }
    };
}
