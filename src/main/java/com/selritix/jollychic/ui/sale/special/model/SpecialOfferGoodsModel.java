/*
 * Holds one special-offer item for display and for passing between Android components as a Parcel.
 * It extends GoodsBaseModel with prices, sale counts, the sale window and a discount label, and
 * SpecialOfferGoodsMapper fills it through the setters. Parcel writing and the Parcel constructor
 * share one fixed field order after the base class's part, so the two must change together.
 */
package com.selritix.jollychic.ui.sale.special.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsBaseModel;

/**
 * <b>Description</b><br>
 * 特价模块的商品信息model
 */
public class SpecialOfferGoodsModel extends GoodsBaseModel {

    /**
     * Regular price; specialPrice holds the offer price, and both are copied unchanged from the
     * bean.
     */
    private double goodsPrice;
    private double specialPrice;
    private int maxSaleNum; //商品限购数量
    private int remainSaleNum; //商品剩余数量
    private String goodsDescription;
    private int startTime; //秒杀开始时间
    private int endTime; //秒杀结束时间
    private int realSaleNum;
    /**
     * Discount label text, carried through the Parcel as the final string.
     */
    private String discountShow;

    public SpecialOfferGoodsModel(){
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getRemainSaleNum() {
        return remainSaleNum;
    }

    public void setRemainSaleNum(int remainSaleNum) {
        this.remainSaleNum = remainSaleNum;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRealSaleNum() {
        return realSaleNum;
    }

    public void setRealSaleNum(int realSaleNum) {
        this.realSaleNum = realSaleNum;
    }

    /**
     * Any link stored through this setter, including the one the mapper copies, is first rebuilt
     * by GoodsHelper.buildImageName using the getPicSuffix4 value. That value is read from
     * AppConfigPrefs at call time, so a later suffix change affects only links set afterwards.
     */
    @Override
    public void setWholeImgLink(String wholeImgLink) {
        String imgLink = GoodsHelper.buildImageName(wholeImgLink,
                AppConfigPrefs.getInstance().getPicSuffix4());
        super.setWholeImgLink(imgLink);
    }

    /**
     * Returns 0 because none of the values written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base class part first, then this class's doubles, ints and strings; a reader must
     * consume them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.specialPrice);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.remainSaleNum);
        dest.writeString(this.goodsDescription);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.realSaleNum);
        dest.writeString(this.discountShow);
    }

    /**
     * Mirrors writeToParcel step for step after super(in) restores the base part. Each read must
     * match the type and position of its write, or every later field is read from the wrong bytes.
     */
    protected SpecialOfferGoodsModel(Parcel in) {
        super(in);
        this.goodsPrice = in.readDouble();
        this.specialPrice = in.readDouble();
        this.maxSaleNum = in.readInt();
        this.remainSaleNum = in.readInt();
        this.goodsDescription = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.realSaleNum = in.readInt();
        this.discountShow = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays of them from a Parcel; SpecialOfferListModel uses
     * it for its goods list.
     */
    public static final Parcelable.Creator<SpecialOfferGoodsModel> CREATOR = new Parcelable.Creator<SpecialOfferGoodsModel>() {
        @Override
        public SpecialOfferGoodsModel createFromParcel(Parcel source) {
            return new SpecialOfferGoodsModel(source);
        }

        @Override
        public SpecialOfferGoodsModel[] newArray(int size) {
            return new SpecialOfferGoodsModel[size];
        }
    };
}
