/*
 * Carries the pickup details for a return: an int pickup flag, three message strings and the
 * order's user address as an AddressModel. It extends the remote base model. When parcelled, it
 * writes the base state first, then the flag, the three messages and finally the nested address,
 * and the Parcel constructor reads them back in that order. RefundStepThreeParamBundleModel nests
 * it when passing the step-three parameters.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class ReturnPickUpModel extends BaseRemoteModel {
    public static final Parcelable.Creator<ReturnPickUpModel> CREATOR = new Parcelable.Creator<ReturnPickUpModel>() {
        @Override
        public ReturnPickUpModel createFromParcel(Parcel source) {
            return new ReturnPickUpModel(source);
        }

        @Override
        public ReturnPickUpModel[] newArray(int size) {
            return new ReturnPickUpModel[size];
        }
    };

    private int isPickUp;
    private String pickUpMsgOne;
    private String pickUpMsgTwo;
    private String pickupMsgThree;
    private AddressModel orderUserInfo;

    public AddressModel getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(AddressModel orderUserInfo) {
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
        // The address is written with its class name, and on read AddressModel's class loader is
        // passed so readParcelable can locate its CREATOR. A null address is read back as null.
        dest.writeParcelable(this.orderUserInfo, flags);
    }

    /**
     * The no-argument constructor leaves the flag at 0 and the strings and address null until the
     * setters run.
     */
    public ReturnPickUpModel() {
    }

    protected ReturnPickUpModel(Parcel in) {
        super(in);
        this.isPickUp = in.readInt();
        this.pickUpMsgOne = in.readString();
        this.pickUpMsgTwo = in.readString();
        this.pickupMsgThree = in.readString();
        this.orderUserInfo = in.readParcelable(AddressModel.class.getClassLoader());
    }
}
