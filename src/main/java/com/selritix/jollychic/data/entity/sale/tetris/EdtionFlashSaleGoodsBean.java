/*
 * Holds one flash-sale goods entry and moves it through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the eight fields in one fixed order: int, double, double, String, int,
 * long, String, String. CREATOR rebuilds instances from that stream. Both sides must stay in step,
 * because reordering or adding a field on one side only shifts every later read.
 * EdtionFsContainerBean reads its goods list through this CREATOR, so a layout change here also
 * changes that container's parcel.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Description Flash sale goods entry of an edition.
 */
public class EdtionFlashSaleGoodsBean extends BaseParcelableBean {

    private int            goodsId;
    private double         goodsPrice;
    private double         flashSalePrice;
    private String         wholeImgUrl;
    private int            status;
    private long           countdown;
    private String         wholeImgLink;
    private String         trackCode;

    /**
     * Fields keep Java defaults (0, 0.0, null) until a setter runs.
     */
    public EdtionFlashSaleGoodsBean() {
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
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
     * Writes only this class's own fields and has no super.writeToParcel call, so the constructor
     * below reads nothing for the base class. The flags argument is unused, and null strings come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.flashSalePrice);
        dest.writeString(this.wholeImgUrl);
        dest.writeInt(this.status);
        dest.writeLong(this.countdown);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.trackCode);
    }

    /**
     * Reads in exactly the write order and with matching types. Reading countdown with readInt
     * instead of readLong would misplace the position, and the two strings after it would come
     * back wrong.
     */
    protected EdtionFlashSaleGoodsBean(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsPrice = in.readDouble();
        this.flashSalePrice = in.readDouble();
        this.wholeImgUrl = in.readString();
        this.status = in.readInt();
        this.countdown = in.readLong();
        this.wholeImgLink = in.readString();
        this.trackCode = in.readString();
    }

    /**
     * createFromParcel passes the stream to the protected constructor. newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Parcelable.Creator<EdtionFlashSaleGoodsBean> CREATOR = new Parcelable.Creator<EdtionFlashSaleGoodsBean>() {
        @Override
        public EdtionFlashSaleGoodsBean createFromParcel(Parcel source) {
            return new EdtionFlashSaleGoodsBean(source);
        }

        @Override
        public EdtionFlashSaleGoodsBean[] newArray(int size) {
            return new EdtionFlashSaleGoodsBean[size];
        }
    };

}
