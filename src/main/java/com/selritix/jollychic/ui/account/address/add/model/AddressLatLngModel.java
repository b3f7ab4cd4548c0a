/*
 * Carries one coordinate string from the server, put into a Parcel after the base fields.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class AddressLatLngModel extends BaseRemoteModel {

    public static final Parcelable.Creator<AddressLatLngModel> CREATOR = new Parcelable.Creator<AddressLatLngModel>() {
        @Override
        public AddressLatLngModel createFromParcel(Parcel source) {
            return new AddressLatLngModel(source);
        }

        @Override
        public AddressLatLngModel[] newArray(int size) {
            return new AddressLatLngModel[size];
        }
    };

    /**
     * Stored as sent; nothing here parses or checks its format.
     */
    private String latlng;

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super so the reader at the constructor finds it in the same position.
        dest.writeString(this.latlng);
    }

    public AddressLatLngModel() {
    }

    protected AddressLatLngModel(Parcel in) {
        super(in);
        // Read after super(in), mirroring writeToParcel.
        this.latlng = in.readString();
    }
}
