/*
 * Parcelable result that holds the country code reported for the device. The string is parcelled
 * after the fields of BaseRemoteModel.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Country code the server derives for this device (mapped from CountryCodeBean).
 */
public class CountryCodeModel extends BaseRemoteModel {
    public static final Creator<CountryCodeModel> CREATOR = new Creator<CountryCodeModel>() {
        @Override
        public CountryCodeModel createFromParcel(Parcel in) {
            return new CountryCodeModel(in);
        }

        @Override
        public CountryCodeModel[] newArray(int size) {
            return new CountryCodeModel[size];
        }
    };

    private String countryCode;

    public CountryCodeModel() {}

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first to match super(in) in the Parcel constructor, which
        // must run before countryCode is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryCode);
    }

    protected CountryCodeModel(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }
}
