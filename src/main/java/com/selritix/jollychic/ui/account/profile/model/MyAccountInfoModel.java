/*
 * Holds a user's account summary as nine int counters: bonus items, items about to lapse, a coin
 * balance, and counts for unpaid, unshipped, shipped, delivered, returned and uncommented items.
 * The counters are plain values with no range checks, so any int, including a negative one, passes
 * through unchanged. They travel through a Parcel after the base model's data.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：个人信息类
 */
public class MyAccountInfoModel extends BaseRemoteModel {

    private int bonusCount;
    private int willLapsedCount; //即将失效的个数

    private int unpaidCount;
    /**
     * Spelled with a lowercase c. The accessors use the same spelling, getUnshippedcount and
     * setUnshippedcount, and the mapper calls them by those names.
     */
    private int unshippedcount;
    private int deliveredCount;

    /**
     * Held as an int, so the coin balance can only be a whole number.
     */
    private int chicCoins;

    private int shippedCount;

    private int returnedCount;

    private int unCommentCount;

    /**
     * A fresh instance has all nine counters at 0 until the mapper or the setters fill them.
     */
    public MyAccountInfoModel() {
    }

    public int getShippedCount() {
        return shippedCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    public int getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public int getWillLapsedCount() {
        return willLapsedCount;
    }

    public void setWillLapsedCount(int willLapsedCount) {
        this.willLapsedCount = willLapsedCount;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getUnshippedcount() {
        return unshippedcount;
    }

    public void setUnshippedcount(int unshippedcount) {
        this.unshippedcount = unshippedcount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    /**
     * Returns 0 because the model holds only ints plus base data, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then the nine ints in field declaration order, not getter order.
        // The parcel constructor must read in exactly this sequence.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bonusCount);
        dest.writeInt(this.willLapsedCount);
        dest.writeInt(this.unpaidCount);
        dest.writeInt(this.unshippedcount);
        dest.writeInt(this.deliveredCount);
        dest.writeInt(this.chicCoins);
        dest.writeInt(this.shippedCount);
        dest.writeInt(this.returnedCount);
        dest.writeInt(this.unCommentCount);
    }

    protected MyAccountInfoModel(Parcel in) {
        super(in);
        // Every value here is an int, so a mismatched order would not throw. It would silently
        // put, for example, the shipped count into the returned field.
        this.bonusCount = in.readInt();
        this.willLapsedCount = in.readInt();
        this.unpaidCount = in.readInt();
        this.unshippedcount = in.readInt();
        this.deliveredCount = in.readInt();
        this.chicCoins = in.readInt();
        this.shippedCount = in.readInt();
        this.returnedCount = in.readInt();
        this.unCommentCount = in.readInt();
    }

    public static final Parcelable.Creator<MyAccountInfoModel> CREATOR = new Parcelable.Creator<MyAccountInfoModel>() {
        @Override
        public MyAccountInfoModel createFromParcel(Parcel source) {
            return new MyAccountInfoModel(source);
        }

        @Override
        public MyAccountInfoModel[] newArray(int size) {
            return new MyAccountInfoModel[size];
        }
    };
}
