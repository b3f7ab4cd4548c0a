/*
 * Carries one flash sale product on top of the base goods data: prices, follow and sale counts, a
 * sale cap, start time, sort key, countdown data, flash sale id, status, and image and tracking
 * strings. Parcelling first delegates to GoodsBaseBean and then writes fifteen fields of its own.
 * The protected parcel constructor reads them back in that same order, so the base layout and this
 * list form one sequence. FlashSaleSpecialListBean and GoodsFlashSaleListBean read their goods
 * lists through this class's CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.flashsale;

import android.os.Parcel;

import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;

/**
 * <p/>商品实体,FlashSale专用bean
 */
public class GoodsFlashSaleBean extends GoodsBaseBean {

    /**
     * Prices are doubles parcelled with writeDouble, so they travel exactly as stored, including
     * any binary rounding of decimal amounts.
     */
    private double goodsPrice;
    private int followNum;
    private int maxSaleNum;
    private long startTime;
    private int sort;
    private int showCountdown;
    /**
     * A long here, while GoodsFlashSaleListBean keeps its countdown as an int; the two are
     * parcelled with different widths.
     */
    private long countdown;
    private double flashSalePrice;
    private int saleNum;
    private int isFollow;
    private int flashSaleId;
    //商品状态
    private int status;
    //闪购整图链接
    private String wholeImgLink;
    private String goodsImgUrl;
    private String trackCode;

    public GoodsFlashSaleBean() {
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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
     * Overrides the superclass accessor so the value lives in this class's own field, the one this
     * class parcels below.
     */
    @Override
    public String getWholeImgLink() {
        return wholeImgLink;
    }

    @Override
    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, and the parcel constructor calls super(in) first for the
        // same reason; both sides must change together.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.followNum);
        dest.writeInt(this.maxSaleNum);
        dest.writeLong(this.startTime);
        dest.writeInt(this.sort);
        dest.writeInt(this.showCountdown);
        dest.writeLong(this.countdown);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.flashSaleId);
        dest.writeInt(this.status);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.goodsImgUrl);
        dest.writeString(this.trackCode);
    }

    /**
     * Protected, so it is reached through CREATOR or a subclass. It reads the exact sequence
     * written above; for example, goodsPrice is the first value of this class's part and
     * flashSalePrice the eighth.
     */
    protected GoodsFlashSaleBean(Parcel in) {
        super(in);
        this.goodsPrice = in.readDouble();
        this.followNum = in.readInt();
        this.maxSaleNum = in.readInt();
        this.startTime = in.readLong();
        this.sort = in.readInt();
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
     * Rebuilds goods from a parcel through the protected constructor; newArray allocates nulls
     * only.
     */
    public static final Creator<GoodsFlashSaleBean> CREATOR = new Creator<GoodsFlashSaleBean>() {
        @Override
        public GoodsFlashSaleBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleBean(source);
        }

        @Override
        public GoodsFlashSaleBean[] newArray(int size) {
            return new GoodsFlashSaleBean[size];
        }
    };
}
