/*
 * Holds one app style entry, an integer style id with a start and an end time, and carries it
 * across a Parcel through CREATOR and the protected Parcel constructor. writeToParcel and that
 * constructor must keep the same field order.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class AppStyleModel extends BaseParcelableModel {

    public static final Parcelable.Creator<AppStyleModel> CREATOR = new Parcelable.Creator<AppStyleModel>() {
        @Override
        public AppStyleModel createFromParcel(Parcel in) {
            return new AppStyleModel(in);
        }

        @Override
        public AppStyleModel[] newArray(int size) {
            return new AppStyleModel[size];
        }
    };
    private int styleId;
    private long startTime;
    private long endTime;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public AppStyleModel() {
    }

    /**
     * Writes an int, then two longs. The Parcel constructor reads them back in the same sequence,
     * so reordering or adding a field on one side only would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.styleId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected AppStyleModel(Parcel in) {
        this.styleId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }
}
