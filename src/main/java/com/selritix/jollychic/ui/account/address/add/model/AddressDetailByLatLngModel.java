/*
 * Wraps the address the server returns for a coordinate lookup. fastjson maps the JSON key
 * tmsAddressMap onto addressModel through the annotated getter and setter. In a Parcel the base
 * fields come first, then the nested AddressModel, and they are read back the same way.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class AddressDetailByLatLngModel extends BaseRemoteModel {

    public static final Parcelable.Creator<AddressDetailByLatLngModel> CREATOR = new Parcelable.Creator<AddressDetailByLatLngModel>() {
        @Override
        public AddressDetailByLatLngModel createFromParcel(Parcel source) {
            return new AddressDetailByLatLngModel(source);
        }

        @Override
        public AddressDetailByLatLngModel[] newArray(int size) {
            return new AddressDetailByLatLngModel[size];
        }
    };

    private AddressModel addressModel;

    /**
     * Getter and setter carry the same name, so JSON reading and writing use one key rather than
     * the field name.
     */
    @JSONField(name = "tmsAddressMap")
    public AddressModel getAddressModel() {
        return addressModel;
    }

    @JSONField(name = "tmsAddressMap")
    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also stores the class name, which is why reading needs AddressModel's
        // class loader.
        dest.writeParcelable(this.addressModel, flags);
    }

    public AddressDetailByLatLngModel() {
    }

    protected AddressDetailByLatLngModel(Parcel in) {
        super(in);
        // Comes back null if addressModel was null when written.
        this.addressModel = in.readParcelable(AddressModel.class.getClassLoader());
    }
}
