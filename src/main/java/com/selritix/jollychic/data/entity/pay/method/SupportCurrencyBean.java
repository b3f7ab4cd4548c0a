/*
 * Pairs one credit card type number with a list of currency strings, and flattens both to a Parcel
 * so PaymentBean can carry a list of these. The read order in the Parcel constructor mirrors the
 * write order: the int first, then the string list.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class SupportCurrencyBean extends BaseParcelableBean {

    private int creditCardType;
    /**
     * May be null: writeStringList writes a -1 count for null and createStringArrayList then
     * returns null, so a null list survives the round trip as null, not as an empty list.
     */
    private ArrayList<String> currencies;

    public SupportCurrencyBean() {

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
     * Reached only through CREATOR; it must read the int before the string list, matching
     * writeToParcel.
     */
    protected SupportCurrencyBean(Parcel in) {
        this.creditCardType = in.readInt();
        this.currencies = in.createStringArrayList();
    }

    public static final Creator<SupportCurrencyBean> CREATOR = new Creator<SupportCurrencyBean>() {
        @Override
        public SupportCurrencyBean createFromParcel(Parcel source) {
            return new SupportCurrencyBean(source);
        }

        @Override
        public SupportCurrencyBean[] newArray(int size) {
            return new SupportCurrencyBean[size];
        }
    };
}
