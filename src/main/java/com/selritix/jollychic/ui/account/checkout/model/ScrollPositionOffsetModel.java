/*
 * Keeps a scroll place as two ints so that it can be parcelled. position is written before offsetX
 * and must be read back in that order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Saved scroll state of a horizontal goods list: first visible position and its offset.
 */
public class ScrollPositionOffsetModel extends BaseParcelableModel {

    private int position;
    /**
     * Both fields stay 0 until they are set, so a model built with the no-arg constructor reads as
     * position 0 with offset 0.
     */
    private int offsetX;

    public ScrollPositionOffsetModel() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two ints are written. If the reads were swapped, position 12 with offset 3
        // would come back as position 3 with offset 12, and no error would be raised.
        dest.writeInt(this.position);
        dest.writeInt(this.offsetX);
    }

    protected ScrollPositionOffsetModel(Parcel in) {
        this.position = in.readInt();
        this.offsetX = in.readInt();
    }

    public static final Parcelable.Creator<ScrollPositionOffsetModel> CREATOR = new Parcelable.Creator<ScrollPositionOffsetModel>() {
        @Override
        public ScrollPositionOffsetModel createFromParcel(Parcel source) {
            return new ScrollPositionOffsetModel(source);
        }

        @Override
        public ScrollPositionOffsetModel[] newArray(int size) {
            return new ScrollPositionOffsetModel[size];
        }
    };
}
