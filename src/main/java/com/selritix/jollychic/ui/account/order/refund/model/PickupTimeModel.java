/*
 * Carries the pickup times returned by a remote call, as a map from string keys to lists of
 * strings, together with a callback string. It parcels the base model's state first, then the
 * callback, then the map as a Serializable, and the Parcel constructor reads them back in that
 * order.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * pickup time model
 */
public class PickupTimeModel extends BaseRemoteModel {
    public static final Parcelable.Creator<PickupTimeModel> CREATOR = new Parcelable.Creator<PickupTimeModel>() {
        @Override
        public PickupTimeModel createFromParcel(Parcel source) {
            return new PickupTimeModel(source);
        }

        @Override
        public PickupTimeModel[] newArray(int size) {
            return new PickupTimeModel[size];
        }
    };

    private String callback;
    /**
     * A LinkedHashMap yields its keys in the order they were put in. The field starts as an empty
     * map rather than null, but the setter can still store null.
     */
    private LinkedHashMap<String, List<String>> pickupTime = new LinkedHashMap<>();

    public LinkedHashMap<String, List<String>> getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(LinkedHashMap<String, List<String>> pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.callback);
        // The map goes through Java serialization, which keeps its LinkedHashMap type, so the cast
        // in the Parcel constructor matches what was written.
        dest.writeSerializable(this.pickupTime);
    }

    public PickupTimeModel() {
    }

    protected PickupTimeModel(Parcel in) {
        super(in);
        this.callback = in.readString();
        this.pickupTime = (LinkedHashMap<String, List<String>>) in.readSerializable();
    }


}
