/*
 * Extends the base payment method with a balance. The balance is parcelled after payId and status,
 * so the base constructor reads its two ints first.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pay-with-balance method: the user's balance.
 */
public class BalancePayMethodModel extends BasePaymentMethodModel {

    private double balance;

    public BalancePayMethodModel() {
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.balance);
    }

    protected BalancePayMethodModel(Parcel in) {
        super(in);
        this.balance = in.readDouble();
    }

    /**
     * This class needs its own CREATOR because a Parcel looks up the CREATOR field by name on the
     * concrete class. Without this one, it would find the inherited base CREATOR and build a
     * BasePaymentMethodModel, dropping balance.
     */
    public static final Parcelable.Creator<BalancePayMethodModel> CREATOR = new Parcelable.Creator<BalancePayMethodModel>() {
        @Override
        public BalancePayMethodModel createFromParcel(Parcel source) {
            return new BalancePayMethodModel(source);
        }

        @Override
        public BalancePayMethodModel[] newArray(int size) {
            return new BalancePayMethodModel[size];
        }
    };
}
