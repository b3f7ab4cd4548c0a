/*
 * Parcelable pair of a country id and a coordinate string. It extends BaseParcelableModel, and
 * neither writeToParcel nor the Parcel constructor calls super, so only these two fields go into
 * the Parcel, id first.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 经纬度国家Id Model
 */

public class LatLngWithCountryIdModel extends BaseParcelableModel {

    public static final Parcelable.Creator<LatLngWithCountryIdModel> CREATOR = new Parcelable.Creator<LatLngWithCountryIdModel>() {
        @Override
        public LatLngWithCountryIdModel createFromParcel(Parcel source) {
            return new LatLngWithCountryIdModel(source);
        }

        @Override
        public LatLngWithCountryIdModel[] newArray(int size) {
            return new LatLngWithCountryIdModel[size];
        }
    };

    private int countryId;
    private String latlng;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super call here, so the reader must not expect base fields first.
        dest.writeInt(this.countryId);
        dest.writeString(this.latlng);
    }

    public LatLngWithCountryIdModel() {
    }

    protected LatLngWithCountryIdModel(Parcel in) {
        // Reads in write order: int, then string.
        this.countryId = in.readInt();
        this.latlng = in.readString();
    }
}
