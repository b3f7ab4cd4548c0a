/*
 * Holds presale values (an id, a price, a countdown int, a group id and a follow flag int) and
 * copies them through a Parcel in the order int, double, int, int, int. CREATOR rebuilds instances
 * with the public Parcel constructor, which reads that same sequence.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 预售信息实体类
 */

public class PresaleInfoModel extends BaseParcelableModel {

    private int presaleId;
    private double presalePrice;
    /**
     * countdown is stored as a whole int; this class neither decrements it nor states its unit.
     */
    private int countdown;
    private int groupId;
    /**
     * isFollow is an int, not a boolean, so whatever value the source supplies is kept as is and
     * callers decide how to read it.
     */
    private int isFollow;

    public PresaleInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.presaleId);
        dest.writeDouble(this.presalePrice);
        dest.writeInt(this.countdown);
        dest.writeInt(this.groupId);
        dest.writeInt(this.isFollow);
    }

    /**
     * Must read exactly in writeToParcel's sequence. Reading presalePrice with readInt, for
     * instance, would take only four of its eight bytes and misalign the three ints after it.
     */
    public PresaleInfoModel(Parcel in) {
        this.presaleId = in.readInt();
        this.presalePrice = in.readDouble();
        this.countdown = in.readInt();
        this.groupId = in.readInt();
        this.isFollow = in.readInt();
    }

    public static final Parcelable.Creator<PresaleInfoModel> CREATOR = new Parcelable.Creator<PresaleInfoModel>() {
        @Override
        public PresaleInfoModel createFromParcel(Parcel source) {
            return new PresaleInfoModel(source);
        }

        @Override
        public PresaleInfoModel[] newArray(int size) {
            return new PresaleInfoModel[size];
        }
    };

    public int getPresaleId() {
        return presaleId;
    }

    public void setPresaleId(int presaleId) {
        this.presaleId = presaleId;
    }

    public double getPresalePrice() {
        return presalePrice;
    }

    public void setPresalePrice(double presalePrice) {
        this.presalePrice = presalePrice;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
