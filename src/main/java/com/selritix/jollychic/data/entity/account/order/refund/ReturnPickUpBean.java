/*
 * Holds the pickup option for a return: an int flag, three message strings and the order's
 * address, carried through Android Parcels after the base class's data. writeToParcel and the
 * Parcel constructor must list the same fields in the same order, and the address is nested as its
 * own Parcelable.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.cart.AddressBean;

public class ReturnPickUpBean extends BaseRemoteBean{
    private int isPickUp;
    private String pickUpMsgOne;
    private String pickUpMsgTwo;
    /**
     * The lowercase 'u' differs from the other two message fields and also appears in the
     * accessors, so property names derived from them keep this spelling; renaming it changes that
     * name.
     */
    private String pickupMsgThree;
    private AddressBean orderUserInfo;

    public ReturnPickUpBean() {
    }

    public AddressBean getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(AddressBean orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public int getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
    }

    public String getPickUpMsgOne() {
        return pickUpMsgOne;
    }

    public void setPickUpMsgOne(String pickUpMsgOne) {
        this.pickUpMsgOne = pickUpMsgOne;
    }

    public String getPickUpMsgTwo() {
        return pickUpMsgTwo;
    }

    public void setPickUpMsgTwo(String pickUpMsgTwo) {
        this.pickUpMsgTwo = pickUpMsgTwo;
    }

    public String getPickupMsgThree() {
        return pickupMsgThree;
    }

    public void setPickupMsgThree(String pickupMsgThree) {
        this.pickupMsgThree = pickupMsgThree;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isPickUp);
        dest.writeString(this.pickUpMsgOne);
        dest.writeString(this.pickUpMsgTwo);
        dest.writeString(this.pickupMsgThree);
        // writeParcelable stores the class name before the address data so readParcelable can
        // rebuild it, and a null address comes back as null.
        dest.writeParcelable(this.orderUserInfo, flags);
    }

    protected ReturnPickUpBean(Parcel in) {
        super(in);
        this.isPickUp = in.readInt();
        this.pickUpMsgOne = in.readString();
        this.pickUpMsgTwo = in.readString();
        this.pickupMsgThree = in.readString();
        // The loader must reach AddressBean so the class name written above can be resolved.
        this.orderUserInfo = in.readParcelable(AddressBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReturnPickUpBean> CREATOR = new Parcelable.Creator<ReturnPickUpBean>() {
        @Override
        public ReturnPickUpBean createFromParcel(Parcel source) {
            return new ReturnPickUpBean(source);
        }

        @Override
        public ReturnPickUpBean[] newArray(int size) {
            return new ReturnPickUpBean[size];
        }
    };
}
