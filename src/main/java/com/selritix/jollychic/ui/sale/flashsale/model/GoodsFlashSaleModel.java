/*
 * Carries one flash-sale product for display: identity, name and images, regular and flash prices,
 * follow and sale counts, start time, countdown, status and a tracking code. GoodsFlashSaleMapper
 * fills it field by field from a bean. It crosses component boundaries as a Parcelable whose
 * stream starts with the BaseFlashSaleModel part and continues with these fields in a fixed order.
 * Its CREATOR also rebuilds the goods lists of GoodsFlashSaleListModel and SpecialFlashModel, so
 * any layout change here affects those parents too.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flash sale goods model
 */
public class GoodsFlashSaleModel extends BaseFlashSaleModel {

    private int goodsId;
    private String goodsName;
    private String imgUrl;

    private String discountShow;
    /**
     * Prices are doubles stored as given; no rounding or formatting is applied in this class.
     */
    private double goodsPrice;
    private int followNum;
    private int maxSaleNum;

    /**
     * startTime and countdown are longs here, while the list models keep their own countdown as an
     * int.
     */
    private long startTime;
    /**
     * Int flags such as showCountdown, isFollow and status are passed through as received; no
     * value is interpreted in this class.
     */
    private int showCountdown;
    private long countdown;
    private double flashSalePrice;

    private int saleNum;
    private int isFollow;
    private int flashSaleId;
    private int status;
    private String wholeImgLink;
    private String goodsImgUrl;

    private String trackCode;

    /**
     * Constructor.
     */
    public GoodsFlashSaleModel() {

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    /**
     * Leaves out wholeImgLink, goodsImgUrl and trackCode, so log output does not show those three
     * values.
     */
    @Override
    public String toString() {
        return "GoodsFlashSaleModel{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", discountShow='" + discountShow + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", followNum=" + followNum +
                ", maxSaleNum=" + maxSaleNum +
                ", startTime=" + startTime +
                ", showCountdown=" + showCountdown +
                ", countdown=" + countdown +
                ", flashSalePrice=" + flashSalePrice +
                ", saleNum=" + saleNum +
                ", isFollow=" + isFollow +
                ", flashSaleId=" + flashSaleId +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent part is written first and read first by super(in), so both sides agree on
        // where this class's fields begin.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.discountShow);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.followNum);
        dest.writeInt(this.maxSaleNum);
        // Written as a long and read back with readLong. Using an int on either side would
        // misalign every value that follows.
        dest.writeLong(this.startTime);
        dest.writeInt(this.showCountdown);
        dest.writeLong(this.countdown);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.flashSaleId);
        dest.writeInt(this.status);
        // wholeImgLink is written before goodsImgUrl, which is not the declaration order. The
        // constructor must follow this write order, not the field order.
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.goodsImgUrl);
        dest.writeString(this.trackCode);
    }

    /**
     * Reads exactly eighteen values after the parent part, mirroring writeToParcel one for one in
     * both type and order.
     */
    protected GoodsFlashSaleModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.discountShow = in.readString();
        this.goodsPrice = in.readDouble();
        this.followNum = in.readInt();
        this.maxSaleNum = in.readInt();
        this.startTime = in.readLong();
        this.showCountdown = in.readInt();
        this.countdown = in.readLong();
        this.flashSalePrice = in.readDouble();
        this.saleNum = in.readInt();
        this.isFollow = in.readInt();
        this.flashSaleId = in.readInt();
        this.status = in.readInt();
        this.wholeImgLink = in.readString();
        this.goodsImgUrl = in.readString();
        this.trackCode = in.readString();
    }

    /**
     * Used by createTypedArrayList in the list models. newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<GoodsFlashSaleModel> CREATOR = new Parcelable.Creator<GoodsFlashSaleModel>() {
        @Override
        public GoodsFlashSaleModel createFromParcel(Parcel source) {
            return new GoodsFlashSaleModel(source);
        }

        @Override
        public GoodsFlashSaleModel[] newArray(int size) {
            return new GoodsFlashSaleModel[size];
        }
    };
}
