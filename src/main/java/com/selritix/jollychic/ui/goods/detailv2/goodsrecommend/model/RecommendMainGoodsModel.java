/*
 * Header data for a recommendations page: id, name, image and two prices of the goods it was
 * opened from. The model is filled through setters and passed in a Parcel. writeToParcel and the
 * Parcel constructor handle the five fields in the same order (int, string, string, double,
 * double), and CREATOR calls that constructor to rebuild it.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods a recommendations page is opened from, shown at its head: id, name, first gallery
 * image, shop price and promote price.
 */
public class RecommendMainGoodsModel extends BaseParcelableModel {

    private int goodsId;
    private String goodsName;
    /** whole image link of the first gallery entry */
    private String goodsImage;
    /** shop price */
    private double goodsPrice;
    /**
     * Kept apart from goodsPrice. A value of 0 cannot be told apart from an unset promote price,
     * because double fields default to 0.0.
     */
    private double promotePrice;

    public RecommendMainGoodsModel() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is goodsId, goodsName, goodsImage, goodsPrice, promotePrice, and each
        // write type must match its read. For example, writing goodsId as a long would shift every
        // field after it.
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsImage);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.promotePrice);
    }

    protected RecommendMainGoodsModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsImage = in.readString();
        // The read order is goodsPrice then promotePrice. Swapping these two lines would still
        // run, but the promote price would show as the shop price.
        this.goodsPrice = in.readDouble();
        this.promotePrice = in.readDouble();
    }

    public static final Parcelable.Creator<RecommendMainGoodsModel> CREATOR = new Parcelable.Creator<RecommendMainGoodsModel>() {
        @Override
        public RecommendMainGoodsModel createFromParcel(Parcel source) {
            return new RecommendMainGoodsModel(source);
        }

        @Override
        public RecommendMainGoodsModel[] newArray(int size) {
            return new RecommendMainGoodsModel[size];
        }
    };
}
