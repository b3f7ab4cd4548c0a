/*
 * Describes one saved card by its type number, card number string and authCardId, and flattens
 * these to a Parcel so card lists can be passed between components. writeToParcel writes int,
 * String, long in that order and the Parcel constructor reads them back in the same order; a
 * change to either side must be made to both.
 */
package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class CreditCardBean extends BaseParcelableBean {

    private int creditCardType;
    private String cardNumber;
    /**
     * A long, so it takes 8 bytes in the parcel and must be read back with readLong, not readInt.
     */
    private long authCardId;

    public CreditCardBean() {
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public long getAuthCardId() {
        return authCardId;
    }

    public void setAuthCardId(long authCardId) {
        this.authCardId = authCardId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.creditCardType);
        dest.writeString(this.cardNumber);
        dest.writeLong(this.authCardId);
    }

    /**
     * Reached only through CREATOR; the reads follow writeToParcel exactly, and cardNumber comes
     * back null if it was written as null.
     */
    protected CreditCardBean(Parcel in) {
        this.creditCardType = in.readInt();
        this.cardNumber = in.readString();
        this.authCardId = in.readLong();
    }

    public static final Creator<CreditCardBean> CREATOR = new Creator<CreditCardBean>() {
        @Override
        public CreditCardBean createFromParcel(Parcel source) {
            return new CreditCardBean(source);
        }

        @Override
        public CreditCardBean[] newArray(int size) {
            return new CreditCardBean[size];
        }
    };
}
