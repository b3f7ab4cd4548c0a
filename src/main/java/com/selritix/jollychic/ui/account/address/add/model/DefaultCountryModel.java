/*
 * Server answer describing a default country: numeric id, name and a tips text. They go into a
 * Parcel after the BaseRemoteModel fields, in the order id, name, tips.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class DefaultCountryModel extends BaseRemoteModel {

    public static final Parcelable.Creator<DefaultCountryModel> CREATOR = new Parcelable.Creator<DefaultCountryModel>() {
        @Override
        public DefaultCountryModel createFromParcel(Parcel source) {
            return new DefaultCountryModel(source);
        }

        @Override
        public DefaultCountryModel[] newArray(int size) {
            return new DefaultCountryModel[size];
        }
    };

    /**
     * Stays 0 until set.
     */
    private int countryId;
    private String countryName;
    private String tips;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public DefaultCountryModel() {
    }

    /**
     * A Parcel stores no field names, so the constructor below must read int, string, string in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.tips);
    }

    protected DefaultCountryModel(Parcel in) {
        // Base fields are read first, then the three fields in write order.
        super(in);
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.tips = in.readString();
    }
}
