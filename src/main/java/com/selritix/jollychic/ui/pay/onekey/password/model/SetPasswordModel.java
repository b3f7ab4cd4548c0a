/*
 * Carries the server's reply to a payment-password call and passes it through a Parcel: the base
 * fields first, then status, then errorCode, each as an int. isSuccess looks only at status;
 * errorCode is stored apart for the failure case and is never consulted by this class.
 */
package com.selritix.jollychic.ui.pay.onekey.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Answer to checking, verifying or saving the payment password: status 1 means it worked; on a failed
 * verify the error code tells why (4 card locked, 5 wrong password).
 */
public class SetPasswordModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SetPasswordModel> CREATOR = new Parcelable.Creator<SetPasswordModel>() {
        @Override
        public SetPasswordModel createFromParcel(Parcel in) {
            return new SetPasswordModel(in);
        }

        @Override
        public SetPasswordModel[] newArray(int size) {
            return new SetPasswordModel[size];
        }
    };

    private int status;
    private int errorCode;

    public SetPasswordModel() {
    }

    protected SetPasswordModel(Parcel in) {
        // Reads in the write order: base fields, then status, then errorCode. Both are ints, so a
        // swap would not fail; it would silently trade their values.
        super(in);
        this.status = in.readInt();
        this.errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.errorCode);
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

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Only status 1 succeeds. A new instance starts at 0, so it reads as failed until status is
     * set or read from a parcel.
     */
    public boolean isSuccess() {
        return status == 1;
    }
}
