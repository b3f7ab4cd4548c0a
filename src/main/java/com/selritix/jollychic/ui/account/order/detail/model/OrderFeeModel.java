/*
 * Holds one fee row of an order's detail as plain strings plus an int flag, and moves it between
 * screens as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields in
 * the same order, and CREATOR routes Android's unparcelling into that constructor.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One fee row of the order detail; isMark 1 shows the row highlighted.
 */
public class OrderFeeModel extends BaseParcelableModel {

    private String englishName;
    private String feeName;
    private String feeValue;
    /**
     * Kept as an int rather than a boolean, so any number the server sent is written with writeInt
     * and read back unchanged.
     */
    private int isMark;

    public OrderFeeModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the constructor below reads englishName, feeName,
        // feeValue, isMark in exactly this sequence, so adding or moving a field means changing
        // both places together.
        dest.writeString(this.englishName);
        dest.writeString(this.feeName);
        dest.writeString(this.feeValue);
        dest.writeInt(this.isMark);
    }

    /**
     * Only CREATOR calls this. It must mirror writeToParcel, or each string lands in the wrong
     * field.
     */
    protected OrderFeeModel(Parcel in) {
        this.englishName = in.readString();
        this.feeName = in.readString();
        this.feeValue = in.readString();
        this.isMark = in.readInt();
    }

    public static final Parcelable.Creator<OrderFeeModel> CREATOR = new Parcelable.Creator<OrderFeeModel>() {
        @Override
        public OrderFeeModel createFromParcel(Parcel source) {
            return new OrderFeeModel(source);
        }

        @Override
        public OrderFeeModel[] newArray(int size) {
            return new OrderFeeModel[size];
        }
    };

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }
}
