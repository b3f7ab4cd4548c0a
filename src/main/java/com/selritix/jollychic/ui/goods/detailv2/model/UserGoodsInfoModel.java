/*
 * Carries a per-user add-to-bag tip, a minimum and maximum goods price, and an int add-bag limit
 * value, and carries them across Parcels in a fixed order. GoodsMainMapper.changePriceInfo copies
 * each price into the main detail model only when it is greater than zero. A price left at its
 * default 0.0 therefore keeps the price already on the main model.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Goods Details
 */
public class UserGoodsInfoModel extends BaseParcelableModel {

    private String addBagTip;
    /**
     * Defaults to 0.0; the mapper treats any value not above zero as absent.
     */
    private double goodsPriceMin;
    private double goodsPriceMax;
    /**
     * Stored as an int, not a boolean, and carried with writeInt.
     */
    private int isLimitAddBag;

    public String getAddBagTip() {
        return addBagTip;
    }

    public void setAddBagTip(String addBagTip) {
        this.addBagTip = addBagTip;
    }

    public double getGoodsPriceMin() {
        return goodsPriceMin;
    }

    public void setGoodsPriceMin(double goodsPriceMin) {
        this.goodsPriceMin = goodsPriceMin;
    }

    public double getGoodsPriceMax() {
        return goodsPriceMax;
    }

    public void setGoodsPriceMax(double goodsPriceMax) {
        this.goodsPriceMax = goodsPriceMax;
    }

    public int getIsLimitAddBag() {
        return isLimitAddBag;
    }

    public void setIsLimitAddBag(int isLimitAddBag) {
        this.isLimitAddBag = isLimitAddBag;
    }

    public UserGoodsInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addBagTip);
        dest.writeDouble(this.goodsPriceMin);
        dest.writeDouble(this.goodsPriceMax);
        dest.writeInt(this.isLimitAddBag);
    }

    /**
     * Reads string, double, double, int, the same order writeToParcel writes them in.
     */
    protected UserGoodsInfoModel(Parcel in) {
        this.addBagTip = in.readString();
        this.goodsPriceMin = in.readDouble();
        this.goodsPriceMax = in.readDouble();
        this.isLimitAddBag = in.readInt();
    }

    public static final Parcelable.Creator<UserGoodsInfoModel> CREATOR = new Parcelable.Creator<UserGoodsInfoModel>() {
        @Override
        public UserGoodsInfoModel createFromParcel(Parcel source) {
            return new UserGoodsInfoModel(source);
        }

        @Override
        public UserGoodsInfoModel[] newArray(int size) {
            return new UserGoodsInfoModel[size];
        }
    };
}
