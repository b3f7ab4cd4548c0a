/*
 * Represents one flash-sale goods item with its ids, original and flash prices, image fields, two
 * countdown values and two tracking strings. EdtionFlashSaleMapper fills part of these fields from
 * a bean. writeToParcel and the Parcel constructor mirror each other field by field, so the item
 * can pass through a Parcel.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 闪购的商品实体
 *
 */

public class EdtionFlashSaleGoodsModel extends BaseParcelableModel {

    /**
     * 商品ID
     */
    private int goodsId;

    /**
     * 商品原价格
     */
    private double goodsPrice;

    /**
     * 闪购商品价格
     */
    private double flashSalePrice;

    /**
     * 商品图片
     */
    private String wholeImgUrl;

    /**
     * 倒计时的时间
     */
    private long countdown;

    /**
     * 追踪码
     */
    private String trackingCode;

    /**
     * 距离下场开抢倒计时
     */
    private long notBeginTabTime;

    /**
     * 图片链接
     */
    private String wholeImgLink;

    /**
     * 跟踪码
     */
    private String trackCode;

    /**
     * 楼层id
     */
    private int groupId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    /**
     * Copied unchanged from the bean by EdtionFlashSaleMapper; no conversion happens in this
     * class.
     */
    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * trackingCode and trackCode are separate fields with their own accessors;
     * EdtionFlashSaleMapper sets only trackCode, so this one stays null on mapped items unless a
     * caller sets it.
     */
    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    /**
     * The group id comes from the enclosing container and is stamped on each item by the mapper;
     * it is not read from the item bean.
     */
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public EdtionFlashSaleGoodsModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order: countdown and notBeginTabTime
        // come before trackingCode. The constructor below reads in this same order, so changing
        // one side alone would misread every later value.
        dest.writeInt(this.goodsId);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.flashSalePrice);
        dest.writeString(this.wholeImgUrl);
        dest.writeLong(this.countdown);
        dest.writeLong(this.notBeginTabTime);
        dest.writeString(this.trackingCode);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.trackCode);
        dest.writeInt(this.groupId);
    }

    /**
     * Reads back in the exact order writeToParcel wrote, including both doubles and both longs at
     * their matching widths.
     */
    protected EdtionFlashSaleGoodsModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsPrice = in.readDouble();
        this.flashSalePrice = in.readDouble();
        this.wholeImgUrl = in.readString();
        this.countdown = in.readLong();
        this.notBeginTabTime = in.readLong();
        this.trackingCode = in.readString();
        this.wholeImgLink = in.readString();
        this.trackCode = in.readString();
        this.groupId = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray allocates an empty array of
     * the given size.
     */
    public static final Parcelable.Creator<EdtionFlashSaleGoodsModel> CREATOR = new Parcelable.Creator<EdtionFlashSaleGoodsModel>() {
        @Override
        public EdtionFlashSaleGoodsModel createFromParcel(Parcel source) {
            return new EdtionFlashSaleGoodsModel(source);
        }

        @Override
        public EdtionFlashSaleGoodsModel[] newArray(int size) {
            return new EdtionFlashSaleGoodsModel[size];
        }
    };
}
