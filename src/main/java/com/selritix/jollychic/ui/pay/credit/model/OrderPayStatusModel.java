/*
 * Parcelable response model holding the order's status and pay name after the base fields. The
 * parcel constructor and writeToParcel both handle status before payName, and they must keep that
 * order to read back what was written.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Pay status of an order as the server reports it: the pay method the order was paid with and its
 * status, 1 paid, 2 pending.
 */
public class OrderPayStatusModel extends BaseRemoteModel {

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<OrderPayStatusModel> CREATOR = new Parcelable.Creator<OrderPayStatusModel>() {
        @Override
        public OrderPayStatusModel createFromParcel(Parcel in) {
            return new OrderPayStatusModel(in);
        }

        @Override
        public OrderPayStatusModel[] newArray(int size) {
            return new OrderPayStatusModel[size];
        }
    };

    /**
     * An unset status is 0, which is neither paid nor pending.
     */
    private int status;
    private String payName;

    public OrderPayStatusModel() {
    }

    protected OrderPayStatusModel(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.payName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeString(this.payName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
