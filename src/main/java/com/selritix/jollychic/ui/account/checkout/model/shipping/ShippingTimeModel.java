/*
 * Parcelable holder of the time and desc strings of a shipment, written and read in that order
 * through CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Estimated shipping time of a shipment and its description.
 */
public class ShippingTimeModel extends BaseParcelableModel {

    /**
     * Kept as text rather than a parsed time, so it passes through in whatever format it arrives.
     */
    private String time;
    private String desc;

    public ShippingTimeModel() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.desc);
    }

    protected ShippingTimeModel(Parcel in) {
        this.time = in.readString();
        // These reads must mirror writeToParcel: time first, then desc. Because both are strings,
        // swapping them would silently exchange the two texts.
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<ShippingTimeModel> CREATOR = new Parcelable.Creator<ShippingTimeModel>() {
        @Override
        public ShippingTimeModel createFromParcel(Parcel source) {
            return new ShippingTimeModel(source);
        }

        @Override
        public ShippingTimeModel[] newArray(int size) {
            return new ShippingTimeModel[size];
        }
    };
}
