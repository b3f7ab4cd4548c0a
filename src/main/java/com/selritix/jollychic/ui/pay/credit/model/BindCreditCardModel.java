/*
 * Carries the result of a credit card binding as one status code and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor both handle the base
 * class's fields first and bindStatus last, so the two sides must keep the same order.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class BindCreditCardModel extends BaseRemoteModel {

    /**
     * Codes 0 to 5 are the known values of bindStatus. getBindStatus returns the raw int, so
     * callers compare it against these constants.
     */
    public static final int BIND_SUCCESS = 0;

    public static final int BIND_FAILED = 1;

    public static final int BIND_PHONE = 2;

    public static final int VERIFY_PHONE = 3;

    public static final int VERIFY_JP_PASSWORD = 4;

    public static final int VERIFY_JC_PASSWORD = 5;

    public static final Parcelable.Creator<BindCreditCardModel> CREATOR = new Parcelable.Creator<BindCreditCardModel>() {
        @Override
        public BindCreditCardModel createFromParcel(Parcel in) {
            return new BindCreditCardModel(in);
        }

        @Override
        public BindCreditCardModel[] newArray(int size) {
            return new BindCreditCardModel[size];
        }
    };

    /**
     * Defaults to 0, which equals BIND_SUCCESS until a setter or a parcel gives it another value.
     */
    private int bindStatus;

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bindStatus);
    }

    public BindCreditCardModel() {
    }

    protected BindCreditCardModel(Parcel in) {
        super(in);
        this.bindStatus = in.readInt();
    }
}
