/*
 * Carries a special offer's countdown and start time plus severDownRecTimeSec, which
 * SpecialOfferInfoMapper does not set. All three longs go into a Parcel in one fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.special.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SpecialOfferInfoModel extends BaseParcelableModel {

    private long countDown;
    private long startTime;
    /**
     * Defaults to 0 and holds another value only after setSeverDownRecTimeSec is called or a
     * Parcel is read.
     */
    private long severDownRecTimeSec;

    public SpecialOfferInfoModel() {
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getSeverDownRecTimeSec() {
        return severDownRecTimeSec;
    }

    public void setSeverDownRecTimeSec(long severDownRecTimeSec) {
        this.severDownRecTimeSec = severDownRecTimeSec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no base-class data, and the Parcel constructor reads none, so the two stay in step.
     * Adding a super call on one side needs the matching call on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.countDown);
        dest.writeLong(this.startTime);
        dest.writeLong(this.severDownRecTimeSec);
    }

    protected SpecialOfferInfoModel(Parcel in) {
        this.countDown = in.readLong();
        this.startTime = in.readLong();
        this.severDownRecTimeSec = in.readLong();
    }

    public static final Parcelable.Creator<SpecialOfferInfoModel> CREATOR = new Parcelable.Creator<SpecialOfferInfoModel>() {
        @Override
        public SpecialOfferInfoModel createFromParcel(Parcel source) {
            return new SpecialOfferInfoModel(source);
        }

        @Override
        public SpecialOfferInfoModel[] newArray(int size) {
            return new SpecialOfferInfoModel[size];
        }
    };

}
