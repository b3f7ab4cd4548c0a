/*
 * Holds a chosen pickup slot (a callback string, a date and a time period) and carries it between
 * Android components as a Parcelable. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads the three strings back in the same order that writeToParcel wrote them.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * add pick up info model
 */
public class PickupBundleModel extends BaseParcelableModel{
    /**
     * Android's Parcelable machinery looks up this field by name, so it must stay public, static,
     * final and named CREATOR.
     */
    @SuppressWarnings("WeakerAccess even if private all time public")
    public static final Parcelable.Creator<PickupBundleModel> CREATOR = new Parcelable.Creator<PickupBundleModel>() {
        @Override
        public PickupBundleModel createFromParcel(Parcel source) {
            return new PickupBundleModel(source);
        }

        @Override
        public PickupBundleModel[] newArray(int size) {
            return new PickupBundleModel[size];
        }
    };

    public PickupBundleModel(String callback, String date, String timePeriod) {
        this.callback = callback;
        this.date = date;
        this.timePeriod = timePeriod;
    }

    private String callback;
    private String date;
    private String timePeriod;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is callback, date, timePeriod, and the Parcel constructor reads in
        // exactly this order, so a new field must be added at the same position in both places.
        dest.writeString(this.callback);
        dest.writeString(this.date);
        dest.writeString(this.timePeriod);
    }

    protected PickupBundleModel(Parcel in) {
        this.callback = in.readString();
        this.date = in.readString();
        this.timePeriod = in.readString();
    }
}
