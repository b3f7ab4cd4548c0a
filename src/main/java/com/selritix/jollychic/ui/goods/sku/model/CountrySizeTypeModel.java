/*
 * Pairs a size-system key with the size value in that system and parcels the pair for the SKU
 * dialog. Only two strings travel, written and read in the order key, then value.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One country size system of a size value (key e.g. "EU", value the size in that system);
 * the SKU dialog shows one tab a key.
 */
public class CountrySizeTypeModel extends BaseParcelableModel {

    private String key;
    private String value;

    public CountrySizeTypeModel() {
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
     * Swapping the two writes without swapping the reads would silently exchange key and value, so
     * an "EU"/"38" pair would come back as "38"/"EU".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Used by CREATOR; reads the strings in the order writeToParcel writes them.
     */
    protected CountrySizeTypeModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<CountrySizeTypeModel> CREATOR = new Parcelable.Creator<CountrySizeTypeModel>() {
        @Override
        public CountrySizeTypeModel createFromParcel(Parcel source) {
            return new CountrySizeTypeModel(source);
        }

        @Override
        public CountrySizeTypeModel[] newArray(int size) {
            return new CountrySizeTypeModel[size];
        }
    };
}
