/*
 * Parcelable holder of a delivery day as two strings, date and week, written and read in that
 * order.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One schedulable delivery day: the date and its week day.
 */
public class DateRangeModel extends BaseParcelableModel {

    private String date;
    /**
     * Both values are kept as the strings given. The class does no date parsing and does not check
     * that week matches date, so the two can disagree.
     */
    private String week;

    public DateRangeModel() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.week);
    }

    protected DateRangeModel(Parcel in) {
        this.date = in.readString();
        // A null date or week comes back as null.
        this.week = in.readString();
    }

    public static final Parcelable.Creator<DateRangeModel> CREATOR = new Parcelable.Creator<DateRangeModel>() {
        @Override
        public DateRangeModel createFromParcel(Parcel source) {
            return new DateRangeModel(source);
        }

        @Override
        public DateRangeModel[] newArray(int size) {
            return new DateRangeModel[size];
        }
    };
}
