/*
 * Pairs a credit card type int with a list of currency strings and makes the pair parcelable,
 * writing the int first and the list second; the Parcel constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * Model for Supported currency type
 */

public class SupportCurrencyModel extends BaseParcelableModel{

    private int creditCardType;

    /**
     * Declared as ArrayList because createStringArrayList returns one; a null list is written as a
     * null marker and reads back as null.
     */
    private ArrayList<String> currencies;

    public SupportCurrencyModel() {
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.creditCardType);
        dest.writeStringList(this.currencies);
    }

    /**
     * Reads the int and then the string list, mirroring writeToParcel; any change to one side must
     * be made on the other as well.
     */
    protected SupportCurrencyModel(Parcel in) {
        this.creditCardType = in.readInt();
        this.currencies = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SupportCurrencyModel> CREATOR = new Parcelable.Creator<SupportCurrencyModel>() {
        @Override
        public SupportCurrencyModel createFromParcel(Parcel source) {
            return new SupportCurrencyModel(source);
        }

        @Override
        public SupportCurrencyModel[] newArray(int size) {
            return new SupportCurrencyModel[size];
        }
    };
}
