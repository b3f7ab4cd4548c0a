/*
 * Carries the id of an address block and passes it between Android components as a Parcelable.
 * writeToParcel writes the one int, and the protected Parcel constructor, reached through CREATOR,
 * reads it back.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Address block embedded in checkout and return pick-up answers.
 */
public class AddressBean extends BaseParcelableBean {

    private int addressId;

    public AddressBean() {
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Reads only the id, so this must stay in step with writeToParcel: any new field goes into
     * both, in the same order.
     */
    protected AddressBean(Parcel in) {
        this.addressId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addressId);
    }

    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
