/*
 * Adds one country code string to BaseRemoteBean and makes the pair Parcelable. The base part is
 * always written and read first through super, then the code.
 */
package com.selritix.jollychic.data.entity.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Country code the server derives for this device.
 */
public class CountryCodeBean extends BaseRemoteBean {

    private String countryCode;

    public CountryCodeBean() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * super(in) first consumes what the base class wrote, so the following readString lands on
     * countryCode and not on base data.
     */
    protected CountryCodeBean(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryCode);
    }

    public static final Parcelable.Creator<CountryCodeBean> CREATOR = new Parcelable.Creator<CountryCodeBean>() {
        @Override
        public CountryCodeBean createFromParcel(Parcel source) {
            return new CountryCodeBean(source);
        }

        @Override
        public CountryCodeBean[] newArray(int size) {
            return new CountryCodeBean[size];
        }
    };
}
