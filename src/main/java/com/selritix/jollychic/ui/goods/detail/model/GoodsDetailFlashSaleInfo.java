/*
 * Holds a goods item's flash sale data and carries it across a Parcel: price and price range, sale
 * limit and count, countdown, status, start time, isFollow, ids, display text and a deep link.
 * writeToParcel and the protected Parcel constructor both walk the fourteen fields in one fixed
 * order, and CREATOR calls that constructor, so the two lists must stay in step.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品闪购信息
 */
public class GoodsDetailFlashSaleInfo extends BaseParcelableModel{

    private double flashSalePrice;
    private int maxSaleNum;
    private int saleNum;
    private long countdown;
    private int status;//	int    活动状态
    private long startTime;//	long	闪购开始时间
    /**
     * Kept as an int and parceled with writeInt, not as a boolean.
     */
    private int isFollow;
    private int flashSaleId;//	int	闪购活动ID
    private String discountShow;
    private int joinHours;
    private String deepLink;

    private int groupId;//	int		参与活动的groupId
    private double flashSalePriceMin;//	闪购价区间最小值
    private double flashSalePriceMax;//	闪购价区间最大值

    /**
     * Leaves all numbers at 0 and both strings null until the setters run.
     */
    public GoodsDetailFlashSaleInfo() {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getJoinHours() {
        return joinHours;
    }

    public void setJoinHours(int joinHours) {
        this.joinHours = joinHours;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public double getFlashSalePriceMin() {
        return flashSalePriceMin;
    }

    public void setFlashSalePriceMin(double flashSalePriceMin) {
        this.flashSalePriceMin = flashSalePriceMin;
    }

    public double getFlashSalePriceMax() {
        return flashSalePriceMax;
    }

    public void setFlashSalePriceMax(double flashSalePriceMax) {
        this.flashSalePriceMax = flashSalePriceMax;
    }

    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is price, max count, sold count, countdown, status, start time, isFollow,
     * flashSaleId, discountShow, joinHours, deepLink, groupId, then the min and max prices. A new
     * field must take the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        // countdown and startTime are longs and use writeLong. Reading either with readInt would
        // shift every value that follows.
        dest.writeLong(this.countdown);
        dest.writeInt(this.status);
        dest.writeLong(this.startTime);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.flashSaleId);
        dest.writeString(this.discountShow);
        dest.writeInt(this.joinHours);
        dest.writeString(this.deepLink);
        dest.writeInt(this.groupId);
        dest.writeDouble(this.flashSalePriceMin);
        dest.writeDouble(this.flashSalePriceMax);
    }

    /**
     * Reads exactly the sequence written above. For example, if groupId were read before deepLink,
     * the remaining reads would all come from the wrong positions.
     */
    protected GoodsDetailFlashSaleInfo(Parcel in) {
        this.flashSalePrice = in.readDouble();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.countdown = in.readLong();
        this.status = in.readInt();
        this.startTime = in.readLong();
        this.isFollow = in.readInt();
        this.flashSaleId = in.readInt();
        this.discountShow = in.readString();
        this.joinHours = in.readInt();
        this.deepLink = in.readString();
        this.groupId = in.readInt();
        this.flashSalePriceMin = in.readDouble();
        this.flashSalePriceMax = in.readDouble();
    }

    /**
     * Parcel uses this entry point to rebuild the type. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<GoodsDetailFlashSaleInfo> CREATOR = new Parcelable.Creator<GoodsDetailFlashSaleInfo>() {
        @Override
        public GoodsDetailFlashSaleInfo createFromParcel(Parcel source) {
            return new GoodsDetailFlashSaleInfo(source);
        }

        @Override
        public GoodsDetailFlashSaleInfo[] newArray(int size) {
            return new GoodsDetailFlashSaleInfo[size];
        }
    };
}
