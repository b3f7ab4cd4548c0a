/*
 * Extends the base goods bean with the state of a browsing history entry: a like flag, the last
 * view time, a stock warning number and an on-sale flag. Parceling is layered. The superclass
 * writes and reads its own fields first, then this class appends its four fields and reads them
 * back in the same order.
 */
package com.selritix.jollychic.data.entity.account.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;

public class HistoryGoodsBean extends GoodsBaseBean {

    /**Like status.*/
    private int isLike;
    /**Last view time.*/
    private long lastViewTime;
    /**Stock warn num.*/
    private int warnStockNum;
    /**Onsale status.*/
    private int isOnSale;

    public HistoryGoodsBean() {}

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    /**
     * super.writeToParcel must run first because the Parcel constructor calls super(in) before
     * reading this class's fields. lastViewTime uses writeLong so the full 64-bit value is kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLike);
        dest.writeLong(this.lastViewTime);
        dest.writeInt(this.warnStockNum);
        dest.writeInt(this.isOnSale);
    }

    protected HistoryGoodsBean(Parcel in) {
        super(in);
        this.isLike = in.readInt();
        this.lastViewTime = in.readLong();
        this.warnStockNum = in.readInt();
        this.isOnSale = in.readInt();
    }

    /**
     * Rebuilds a history entry from a Parcel, superclass fields included.
     */
    public static final Parcelable.Creator<HistoryGoodsBean> CREATOR = new Parcelable.Creator<HistoryGoodsBean>() {
        public HistoryGoodsBean createFromParcel(Parcel source) {
            return new HistoryGoodsBean(source);
        }

        public HistoryGoodsBean[] newArray(int size) {
            return new HistoryGoodsBean[size];
        }
    };
}
