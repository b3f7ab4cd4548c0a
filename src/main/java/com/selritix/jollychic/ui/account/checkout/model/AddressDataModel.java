/*
 * Parcelable holder for the checkout address section: the user's address, a list of phone rules,
 * and two int flags exposed as booleans.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class AddressDataModel extends BaseParcelableModel {

    private AddressModel userAddress;
    private List<PhoneRuleModel> phoneRuleList;
    private int pickUpStatus;
    private int isRequireIdNumber;

    public AddressModel getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddressModel userAddress) {
        this.userAddress = userAddress;
    }

    public List<PhoneRuleModel> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleModel> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public void setPickUpStatus(int val) {
        this.pickUpStatus = val;
    }

    public int getIsRequireIdNumber() {
        return isRequireIdNumber;
    }

    public void setIsRequireIdNumber(int val) {
        this.isRequireIdNumber = val;
    }

    /**
     * True only when the flag is 1; 0 or any other value reads as false.
     */
    public boolean isPickUpLocation() {
        return pickUpStatus == 1;
    }

    public boolean isRequireIdNumber() {
        // Same rule as isPickUpLocation, applied to the ID number flag.
        return isRequireIdNumber == 1;
    }


    public AddressDataModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reads are positional, so this write order must match the Parcel constructor field for
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userAddress, flags);
        // A null list is written as a marker and read back as null by createTypedArrayList.
        dest.writeTypedList(this.phoneRuleList);
        dest.writeInt(this.pickUpStatus);
        dest.writeInt(this.isRequireIdNumber);
    }

    protected AddressDataModel(Parcel in) {
        // The nested address needs its class loader so the parcel can instantiate it.
        this.userAddress = in.readParcelable(AddressModel.class.getClassLoader());
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleModel.CREATOR);
        this.pickUpStatus = in.readInt();
        this.isRequireIdNumber = in.readInt();
    }

    public static final Parcelable.Creator<AddressDataModel> CREATOR = new Parcelable.Creator<AddressDataModel>() {
        @Override
        public AddressDataModel createFromParcel(Parcel source) {
            return new AddressDataModel(source);
        }

        @Override
        public AddressDataModel[] newArray(int size) {
            return new AddressDataModel[size];
        }
    };
}
