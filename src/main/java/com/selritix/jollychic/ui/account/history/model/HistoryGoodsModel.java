/*
 * Extends the shared goods model with history-specific state: the last view time as text, a flag
 * marking the row as a time heading, a stock warning number and an on-sale flag. writeToParcel and
 * the parcel constructor serialize these after the base fields in one fixed order. A field added
 * to one must be added at the same position in the other.
 */
package com.selritix.jollychic.ui.account.history.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.other.func.model.GoodsBaseModel;

public class HistoryGoodsModel extends GoodsBaseModel {

    private String lastViewTime;
    /**
     * Left at false by HistoryGoodsMapper; it changes through setIsTimeTitle or when restored from
     * a Parcel.
     */
    private boolean isTimeTitle;
    private int warnStockNum;
    private boolean isOnSale;

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public boolean isTimeTitle() {
        return isTimeTitle;
    }

    public void setIsTimeTitle(boolean isTimeTitle) {
        this.isTimeTitle = isTimeTitle;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public void setOnSale(boolean isOnSale) {
        this.isOnSale = isOnSale;
    }

    public HistoryGoodsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lastViewTime);
        // Each flag is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isTimeTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.warnStockNum);
        dest.writeByte(this.isOnSale ? (byte) 1 : (byte) 0);
    }

    protected HistoryGoodsModel(Parcel in) {
        super(in);
        this.lastViewTime = in.readString();
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.isTimeTitle = in.readByte() != 0;
        this.warnStockNum = in.readInt();
        this.isOnSale = in.readByte() != 0;
    }

    /**
     * HistoryGoodsListModel also uses this to rebuild its item list from a Parcel.
     */
    public static final Parcelable.Creator<HistoryGoodsModel> CREATOR = new Parcelable.Creator<HistoryGoodsModel>() {
        public HistoryGoodsModel createFromParcel(Parcel source) {
            return new HistoryGoodsModel(source);
        }

        public HistoryGoodsModel[] newArray(int size) {
            return new HistoryGoodsModel[size];
        }
    };
}
