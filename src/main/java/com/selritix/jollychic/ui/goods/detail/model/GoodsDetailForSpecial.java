/*
 * Holds a special offer's countdown, sale limit, units sold, price range and display text for a
 * goods item, and moves them through a Parcel. The Parcel constructor and writeToParcel use the
 * same order (three ints, two doubles, one string), so the two must change together.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 特价商品详情信息
 */

public class GoodsDetailForSpecial extends BaseParcelableModel {
    /**
     * This countdown is an int, while GoodsDetailFlashSaleInfo keeps its countdown as a long, so
     * the two classes cannot share parcel code unchanged.
     */
    private int countDown;//	活动结束倒计时
    private int maxSaleNum;//	最大销售件数
    private int realSaleNum;//	已销售件数
    private double specialOffPriceMin;//	特价活动价格区间最小值
    private double specialOffPriceMax;//	特价活动价格区间最大值
    private String discountShow;

    public GoodsDetailForSpecial() {
    }

    /**
     * Reads countDown, maxSaleNum and realSaleNum, then the min and max prices, then discountShow.
     * Swapping the two doubles would not fail but would quietly exchange the bounds of the price
     * range.
     */
    public GoodsDetailForSpecial(Parcel in) {
        countDown = in.readInt();
        maxSaleNum = in.readInt();
        realSaleNum = in.readInt();
        specialOffPriceMin = in.readDouble();
        specialOffPriceMax = in.readDouble();
        discountShow = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countDown);
        dest.writeInt(maxSaleNum);
        dest.writeInt(realSaleNum);
        dest.writeDouble(specialOffPriceMin);
        dest.writeDouble(specialOffPriceMax);
        dest.writeString(discountShow);
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getRealSaleNum() {
        return realSaleNum;
    }

    public void setRealSaleNum(int realSaleNum) {
        this.realSaleNum = realSaleNum;
    }

    public double getSpecialOffPriceMin() {
        return specialOffPriceMin;
    }

    public void setSpecialOffPriceMin(double specialOffPriceMin) {
        this.specialOffPriceMin = specialOffPriceMin;
    }

    public double getSpecialOffPriceMax() {
        return specialOffPriceMax;
    }

    public void setSpecialOffPriceMax(double specialOffPriceMax) {
        this.specialOffPriceMax = specialOffPriceMax;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance through the constructor above. newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<GoodsDetailForSpecial> CREATOR = new Parcelable.Creator<GoodsDetailForSpecial>() {
        @Override
        public GoodsDetailForSpecial createFromParcel(Parcel source) {
            return new GoodsDetailForSpecial(source);
        }

        @Override
        public GoodsDetailForSpecial[] newArray(int size) {
            return new GoodsDetailForSpecial[size];
        }
    };
}
