/*
 * Carries one fee line of an order through a Parcel: a name, an English name, the value as text
 * and an integer mark. The three strings go first and the int last, in the same order on write and
 * read, and CREATOR rebuilds the object from that layout.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * One fee row of an order.
 */
public class OrderFeeBean extends BaseParcelableBean {

    private String feeName;
    private String englishName;
    /**
     * Kept as a string, so any formatting or currency text in it passes through unchanged, and no
     * arithmetic is done on it here.
     */
    private String feeValue;
    /**
     * Stored as an int, not a boolean, and the class does not restrict it to 0 or 1.
     */
    private int isMark;

    public OrderFeeBean() {
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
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

    /**
     * Three readString calls and then readInt, matching writeToParcel. Adding a field on only one
     * side would misread every value after it.
     */
    protected OrderFeeBean(Parcel in) {
        this.feeName = in.readString();
        this.englishName = in.readString();
        this.feeValue = in.readString();
        this.isMark = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feeName);
        dest.writeString(this.englishName);
        dest.writeString(this.feeValue);
        dest.writeInt(this.isMark);
    }

    public static final Parcelable.Creator<OrderFeeBean> CREATOR = new Parcelable.Creator<OrderFeeBean>() {
        @Override
        public OrderFeeBean createFromParcel(Parcel source) {
            return new OrderFeeBean(source);
        }

        @Override
        public OrderFeeBean[] newArray(int size) {
            return new OrderFeeBean[size];
        }
    };
}
