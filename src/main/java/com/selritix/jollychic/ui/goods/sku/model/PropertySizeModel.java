/*
 * Holds one named measure of a size value as a key/value string pair and parcels it for the SKU
 * dialog's size tip row. Either string may be null, and a null written to the Parcel is read back
 * as null.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One measure of a size value (e.g. "Bust" / "88cm"), listed in the size tip row of the SKU
 * dialog; the first entry may hold the chosen size type.
 */
public class PropertySizeModel extends BaseParcelableModel {

    private String key;
    private String value;

    public PropertySizeModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Key is written before value, and the Parcel constructor must read them in that order, or a
     * "Bust"/"88cm" entry would come back reversed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected PropertySizeModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Rebuilds entries from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PropertySizeModel> CREATOR = new Parcelable.Creator<PropertySizeModel>() {
        @Override
        public PropertySizeModel createFromParcel(Parcel source) {
            return new PropertySizeModel(source);
        }

        @Override
        public PropertySizeModel[] newArray(int size) {
            return new PropertySizeModel[size];
        }
    };
}
