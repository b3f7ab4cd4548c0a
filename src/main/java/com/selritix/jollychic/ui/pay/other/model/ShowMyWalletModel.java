/*
 * Carries the wallet balance returned by the server as a Parcelable. It writes the BaseRemoteModel
 * fields and then the balance as one double.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Balance of the user's wallet.
 */
public class ShowMyWalletModel extends BaseRemoteModel {

    public static final Parcelable.Creator<ShowMyWalletModel> CREATOR = new Parcelable.Creator<ShowMyWalletModel>() {
        @Override
        public ShowMyWalletModel createFromParcel(Parcel in) {
            return new ShowMyWalletModel(in);
        }

        @Override
        public ShowMyWalletModel[] newArray(int size) {
            return new ShowMyWalletModel[size];
        }
    };

    /**
     * Defaults to 0.0 until it is set or read from a parcel, so an unfilled model reports a zero
     * balance.
     */
    private double balance;

    public ShowMyWalletModel() {
    }

    protected ShowMyWalletModel(Parcel in) {
        super(in);
        // Read after the base fields to match writeToParcel. The double is kept exactly as sent,
        // with no rounding here.
        this.balance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
