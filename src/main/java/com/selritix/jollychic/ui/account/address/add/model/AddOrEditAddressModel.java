/*
 * Holds the answer to saving an address: an integer id and a country code. It adds Parcelable
 * support on top of BaseRemoteModel. writeToParcel writes the base fields, then addressId, then
 * countryCode, and the Parcel constructor used by CREATOR reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class AddOrEditAddressModel extends BaseRemoteModel {

    public static final Parcelable.Creator<AddOrEditAddressModel> CREATOR = new Parcelable.Creator<AddOrEditAddressModel>() {
        @Override
        public AddOrEditAddressModel createFromParcel(Parcel source) {
            return new AddOrEditAddressModel(source);
        }

        @Override
        public AddOrEditAddressModel[] newArray(int size) {
            return new AddOrEditAddressModel[size];
        }
    };

    private int addressId;
    private String countryCode;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.addressId);
        dest.writeString(this.countryCode);
    }

    public AddOrEditAddressModel() {
    }

    protected AddOrEditAddressModel(Parcel in) {
        // super(in) must run first, so the base fields are read before addressId.
        super(in);
        this.addressId = in.readInt();
        this.countryCode = in.readString();
    }
}
