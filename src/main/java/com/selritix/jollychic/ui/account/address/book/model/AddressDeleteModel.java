/*
 * Carries the server's reply to deleting an address, which is the fields of BaseRemoteModel plus
 * one country code string, and makes the whole reply parcelable through CREATOR.
 */
package com.selritix.jollychic.ui.account.address.book.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Server reply to deleting an address; countryCode is the user's country after the delete.
 */
public class AddressDeleteModel extends BaseRemoteModel {

    private String countryCode;

    public AddressDeleteModel() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first here, and the Parcel constructor calls super(in) before
        // reading countryCode. Reading countryCode before super(in) would take bytes that belong
        // to the parent.
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryCode);
    }

    protected AddressDeleteModel(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<AddressDeleteModel> CREATOR = new Parcelable.Creator<AddressDeleteModel>() {
        @Override
        public AddressDeleteModel createFromParcel(Parcel source) {
            return new AddressDeleteModel(source);
        }

        @Override
        public AddressDeleteModel[] newArray(int size) {
            return new AddressDeleteModel[size];
        }
    };
}
