/*
 * Holds four flash-sale values (a price, two integer counts and a long countdown) that fastjson
 * fills through the annotated accessors and that Android can move through a Parcel. The parcel
 * layout is fixed as double, int, int, long in field order. The constructor and writeToParcel must
 * stay in step, because mixed primitive sizes would corrupt every later field if one pair were
 * reordered.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class WishFlashSaleBean extends BaseParcelableBean {

    public static final Parcelable.Creator<WishFlashSaleBean> CREATOR = new Parcelable.Creator<WishFlashSaleBean>() {
        @Override
        public WishFlashSaleBean createFromParcel(Parcel source) {
            return new WishFlashSaleBean(source);
        }

        @Override
        public WishFlashSaleBean[] newArray(int size) {
            return new WishFlashSaleBean[size];
        }
    };

    /**flash sale price**/
    private double flashSalePrice;
    /**
     * This is an upper count that is kept next to saleNum. The class does not compare the two or
     * enforce any range on either.
     */
    private int maxSaleNum;
    /**flash sale quantity**/
    private int saleNum;
    /**Remaining time of the current threshold**/
    private long countdown;

    public WishFlashSaleBean() {
    }

    /**
     * Reads in the same order as the writes: double, int, int, long. Reading maxSaleNum and
     * saleNum in swapped order would exchange their values without any error.
     */
    public WishFlashSaleBean(Parcel parcel) {
        flashSalePrice = parcel.readDouble();
        maxSaleNum = parcel.readInt();
        saleNum = parcel.readInt();
        countdown = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeLong(this.countdown);
    }

    @JSONField(name = "maxSaleNum")
    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    @JSONField(name = "maxSaleNum")
    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    @JSONField(name = "saleNum")
    public int getSaleNum() {
        return saleNum;
    }

    @JSONField(name = "saleNum")
    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    @JSONField(name = "countdown")
    public long getCountdown() {
        return countdown;
    }

    @JSONField(name = "countdown")
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    @JSONField(name = "flashSalePrice")
    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    @JSONField(name = "flashSalePrice")
    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }
}
