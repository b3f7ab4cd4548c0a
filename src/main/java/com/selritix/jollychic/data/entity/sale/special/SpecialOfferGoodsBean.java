/*
 * Carries one limited-time sale item: GoodsBaseBean supplies the fields shared by goods, and this
 * class adds regular and special price, purchase limit, remaining quantity, description, sale
 * window, sold count and a discount label. Parceling is layered: writeToParcel lets the superclass
 * write its fields first and then appends its own, and the Parcel constructor calls super(in)
 * before reading. Both sides therefore consume the stream in the same order. CREATOR is how
 * Android rebuilds the object from that stream.
 */
package com.selritix.jollychic.data.entity.sale.special;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;

/**
 * Description how to use this class:限时抢购商品信息
 */
public class SpecialOfferGoodsBean extends GoodsBaseBean {

    private double goodsPrice;//商品价格
    private double specialPrice;//特价
    private int maxSaleNuml;//限购数量
    private int remainSaleNum;//剩余可购数量
    private String goodsDescription;//商品简介
    private int startTime;//特价开始时间
    private int endTime;//特价结束时间
    private int realSaleNum;//销售多少件商品
    private String discountShow;//折扣显示

    /**
     * Returns 0 because none of the flattened fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must come first, because the Parcel constructor lets super(in) read
        // before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.specialPrice);
        // Prices go through writeDouble and counts through writeInt. Changing a field's type means
        // changing the matching read call in the constructor too.
        dest.writeInt(this.maxSaleNuml);
        dest.writeInt(this.remainSaleNum);
        dest.writeString(this.goodsDescription);
        // startTime and endTime are ints, so they use writeInt and readInt. Widening them to long
        // needs both sides changed together.
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.realSaleNum);
        dest.writeString(this.discountShow);
    }

    public SpecialOfferGoodsBean() {
    }

    protected SpecialOfferGoodsBean(Parcel in) {
        super(in);
        // After super(in) has consumed the inherited fields, these reads follow the exact write
        // order, from goodsPrice through discountShow.
        this.goodsPrice = in.readDouble();
        this.specialPrice = in.readDouble();
        this.maxSaleNuml = in.readInt();
        this.remainSaleNum = in.readInt();
        this.goodsDescription = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.realSaleNum = in.readInt();
        this.discountShow = in.readString();
    }

    public static final Parcelable.Creator<SpecialOfferGoodsBean> CREATOR = new Parcelable.Creator<SpecialOfferGoodsBean>() {
        @Override
        public SpecialOfferGoodsBean createFromParcel(Parcel source) {
            return new SpecialOfferGoodsBean(source);
        }

        @Override
        public SpecialOfferGoodsBean[] newArray(int size) {
            return new SpecialOfferGoodsBean[size];
        }
    };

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

    public int getMaxSaleNuml() {
        return maxSaleNuml;
    }

    public void setMaxSaleNuml(int maxSaleNuml) {
        this.maxSaleNuml = maxSaleNuml;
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
     * Overrides an accessor declared in a supertype. Code that holds this object through that
     * supertype therefore reads and writes this class's discountShow field.
     */
    @Override
    public String getDiscountShow() {
        return discountShow;
    }

    @Override
    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }
}
