/*
 * Wraps one integer payment status as a Parcelable and turns it into three checks: 1 means
 * success, 2 failure and 3 still paying. On both write and read, the base class's fields come
 * before payStatus.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class PayStatusModel extends BaseRemoteModel {

    public static final Parcelable.Creator<PayStatusModel> CREATOR = new Parcelable.Creator<PayStatusModel>() {
        @Override
        public PayStatusModel createFromParcel(Parcel in) {
            return new PayStatusModel(in);
        }

        @Override
        public PayStatusModel[] newArray(int size) {
            return new PayStatusModel[size];
        }
    };

    /**
     * Defaults to 0, which isSuccess, isPaying and isFail all reject, so a fresh or unset model
     * reports false for all three.
     */
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
    }

    public PayStatusModel() {
    }

    protected PayStatusModel(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
    }

    public boolean isSuccess() {
        return payStatus == 1;
    }

    public boolean isPaying() {
        return payStatus == 3;
    }

    public boolean isFail() {
        return payStatus == 2;
    }
}
