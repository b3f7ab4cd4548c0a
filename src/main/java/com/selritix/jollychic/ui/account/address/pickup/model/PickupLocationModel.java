/*
 * Holds one pickup point as plain fields and moves it between components through an Android
 * Parcel. Nothing here parses latlng or computes latitude, longitude or distance; callers set them
 * through the setters and they are kept as given. writeToParcel and the Parcel constructor walk
 * all nine fields in one fixed order, with a matching int, String or double call for each, and
 * CREATOR rebuilds instances from that layout.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One pickup point of a city: name, address, phone, working hours and its position ("lat,lng" in
 * latlng; latitude/longitude are filled from it after parsing, distance in metres from the user).
 */
public class PickupLocationModel extends BaseParcelableModel {

    private int locationId;
    private String locationName;
    private String locationAddress;
    private String mobile;
    private String businessHours;
    private String latlng;
    /**
     * Stays 0.0 until a setter fills it, so a point that never got its coordinates reads as 0,0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * Stays 0 until setDistance is called, so a real distance of 0 cannot be told apart from one
     * that was never set.
     */
    private int distance;

    public PickupLocationModel() {
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written with a call for its type, and the constructor below must read the
        // same types in the same order. For example, reading longitude before latitude would
        // silently swap the coordinates on the receiving side.
        dest.writeInt(this.locationId);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeString(this.mobile);
        dest.writeString(this.businessHours);
        dest.writeString(this.latlng);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.distance);
    }

    protected PickupLocationModel(Parcel in) {
        this.locationId = in.readInt();
        this.locationName = in.readString();
        this.locationAddress = in.readString();
        this.mobile = in.readString();
        this.businessHours = in.readString();
        this.latlng = in.readString();
        // Doubles are read back bit for bit, so the coordinates survive the round trip without
        // rounding.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readInt();
    }

    public static final Parcelable.Creator<PickupLocationModel> CREATOR = new Parcelable.Creator<PickupLocationModel>() {
        @Override
        public PickupLocationModel createFromParcel(Parcel source) {
            return new PickupLocationModel(source);
        }

        @Override
        public PickupLocationModel[] newArray(int size) {
            return new PickupLocationModel[size];
        }
    };
}
