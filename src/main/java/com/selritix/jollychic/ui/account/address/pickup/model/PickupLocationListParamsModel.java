/*
 * Input for PickupLocationSortPresenter: a reference point, the id of the checked location, and
 * the list to sort. Instances are made through Builder or from a Parcel, and no setters exist
 * after that. The list reference is still shared, and the sort presenter writes distances into it
 * and reorders it in place. Parcelling writes four fields in a fixed order that the Parcel
 * constructor reads back identically.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class PickupLocationListParamsModel extends BaseParcelableModel {

    /**
     * Both coordinates stay 0 unless the builder sets them, and the sort presenter reads (0, 0) as
     * "no position".
     */
    private double longitude;
    private double latitude;
    /**
     * Defaults to 0 when the builder does not set it.
     */
    private int checkedLocationId;
    private List<PickupLocationModel> pickupLocationModels;

    /**
     * Copies the builder's fields. The list is the same object the builder was given, not a copy.
     */
    public PickupLocationListParamsModel(Builder build) {
        this.longitude = build.longitude;
        this.latitude = build.latitude;
        this.checkedLocationId = build.checkedLocationId;
        this.pickupLocationModels = build.pickupLocationModels;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getCheckedLocationId() {
        return checkedLocationId;
    }

    public List<PickupLocationModel> getPickupLocationModels() {
        return pickupLocationModels;
    }

    public static class Builder {

        private double longitude;
        private double latitude;
        private int checkedLocationId;
        private List<PickupLocationModel> pickupLocationModels;

        /**
         * The list is the only required value. Coordinates and checked id are optional setters.
         */
        public Builder(@NonNull List<PickupLocationModel> pickupLocationModels) {
            this.pickupLocationModels = pickupLocationModels;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setCheckedLocationId(int checkedLocationId) {
            this.checkedLocationId = checkedLocationId;
            return this;
        }

        /**
         * Each call makes a new model, but all of them share the builder's list.
         */
        public PickupLocationListParamsModel build() {
            return new PickupLocationListParamsModel(this);
        }
    }

    /**********************序列化用到的方法、常量等**********************/

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude. Both are doubles, so reading them in the wrong
        // order would silently swap them rather than fail.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.checkedLocationId);
        dest.writeTypedList(this.pickupLocationModels);
    }

    protected PickupLocationListParamsModel(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.checkedLocationId = in.readInt();
        // Reading from a Parcel produces a new list built with PickupLocationModel.CREATOR.
        this.pickupLocationModels = in.createTypedArrayList(PickupLocationModel.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild the parameters, for example when they travel in an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<PickupLocationListParamsModel> CREATOR = new Parcelable.Creator<PickupLocationListParamsModel>() {
        @Override
        public PickupLocationListParamsModel createFromParcel(Parcel source) {
            return new PickupLocationListParamsModel(source);
        }

        @Override
        public PickupLocationListParamsModel[] newArray(int size) {
            return new PickupLocationListParamsModel[size];
        }
    };
}
