/*
 * Bundles the cart's shipping address, a list of phone-number rules and a pick-up status integer
 * into one Parcelable. They are written in the order address, rule list, status, and the Parcel
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * 购物车加载的地址bean
 */

public class AddressDataBean
        extends BaseParcelableBean {
    private AddressBean userAddress;
    private List<PhoneRuleBean> phoneRuleList;
    private int pickUpStatus;

    public AddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public List<PhoneRuleBean> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleBean> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public void setPickUpStatus(int pickUpStatus) {
        this.pickUpStatus = pickUpStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name along with its data, and a null address
        // is written as a null marker that comes back as null.
        dest.writeParcelable(this.userAddress, flags);
        // A null rule list is written as -1 and comes back as null.
        dest.writeTypedList(this.phoneRuleList);
        dest.writeInt(this.pickUpStatus);
    }

    public AddressDataBean() {
    }

    protected AddressDataBean(Parcel in) {
        // The class loader of AddressBean is passed so the recorded class name can be resolved
        // when the address is read back.
        this.userAddress = in.readParcelable(AddressBean.class.getClassLoader());
        // Each rule is rebuilt through PhoneRuleBean.CREATOR, so this read relies on
        // PhoneRuleBean's own write and read order matching.
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleBean.CREATOR);
        this.pickUpStatus = in.readInt();
    }

    public static final Parcelable.Creator<AddressDataBean> CREATOR = new Parcelable.Creator<AddressDataBean>() {
        @Override
        public AddressDataBean createFromParcel(Parcel source) {
            return new AddressDataBean(source);
        }

        @Override
        public AddressDataBean[] newArray(int size) {
            return new AddressDataBean[size];
        }
    };
}
