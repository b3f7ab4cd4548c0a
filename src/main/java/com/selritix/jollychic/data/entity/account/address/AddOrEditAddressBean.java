/*
 * Holds the server's reply to adding or editing an address, an address id and a country code, and
 * moves it between Android components as a Parcelable, with the BaseRemoteBean fields placed in
 * the parcel before these two.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * <p>Description:</p>
 * 添加或修改地址
 */
public class AddOrEditAddressBean extends BaseRemoteBean {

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
        // The base class writes its fields first, matching the read order in the Parcel
        // constructor; reordering either side would shift every later value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.addressId);
        dest.writeString(this.countryCode);
    }

    public AddOrEditAddressBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: base fields, then the int, then the string,
     * which may be null.
     */
    protected AddOrEditAddressBean(Parcel in) {
        super(in);
        this.addressId = in.readInt();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<AddOrEditAddressBean> CREATOR = new Parcelable.Creator<AddOrEditAddressBean>() {
        @Override
        public AddOrEditAddressBean createFromParcel(Parcel source) {
            return new AddOrEditAddressBean(source);
        }

        @Override
        public AddOrEditAddressBean[] newArray(int size) {
            return new AddOrEditAddressBean[size];
        }
    };

}
