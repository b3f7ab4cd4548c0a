/*
 * Carries one of the reviewer's body sizes together with the bounds of the picker that edits it,
 * and moves it between components as a Parcelable. ReviewModel embeds a list of these.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One body measurement of the reviewer (e.g. bust, in cm): its saved size and the range the
 * size wheel offers (minValue to maxValue in interval steps). A size of 0 means not given.
 */
public class ReviewUserSizeInfoModel extends BaseParcelableModel {

    private int keyId;
    private String keyName;
    /**
     * A double, so fractional sizes that an interval such as 0.5 produces are kept.
     */
    private double size;
    /**
     * With minValue 70, maxValue 80 and interval 2.5, the wheel offers 70, 72.5, 75, 77.5 and 80,
     * five values. Nothing here checks that interval is above 0 or that minValue is below
     * maxValue.
     */
    private double minValue;
    private double maxValue;
    private double interval;

    public ReviewUserSizeInfoModel() {
    }

    /**
     * Writes keyId, keyName and the four doubles in this order, with no base-class data; the
     * Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeString(this.keyName);
        dest.writeDouble(this.size);
        dest.writeDouble(this.minValue);
        dest.writeDouble(this.maxValue);
        dest.writeDouble(this.interval);
    }

    protected ReviewUserSizeInfoModel(Parcel in) {
        this.keyId = in.readInt();
        this.keyName = in.readString();
        this.size = in.readDouble();
        this.minValue = in.readDouble();
        this.maxValue = in.readDouble();
        this.interval = in.readDouble();
    }

    /**
     * Used by ReviewModel to rebuild its userSizeInfoList.
     */
    public static final Parcelable.Creator<ReviewUserSizeInfoModel> CREATOR = new Parcelable.Creator<ReviewUserSizeInfoModel>() {
        @Override
        public ReviewUserSizeInfoModel createFromParcel(Parcel source) {
            return new ReviewUserSizeInfoModel(source);
        }

        @Override
        public ReviewUserSizeInfoModel[] newArray(int size) {
            return new ReviewUserSizeInfoModel[size];
        }
    };

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }
}
