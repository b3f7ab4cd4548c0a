/*
 * Parcelable value for one saved card: type code, card number and auth card id. The parcel
 * constructor reads the fields in the same order writeToParcel writes them: int, string, then
 * long. Reordering either side alone would corrupt every card sent through a parcel.
 * CreditCardContainerModel relies on CREATOR to rebuild its typed list.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CreditCardModel extends BaseParcelableModel {

    private int creditCardType;
    private String cardNumber;
    private long authCardId;

    protected CreditCardModel(Parcel source) {
        // Reads must follow the write order in writeToParcel exactly.
        creditCardType = source.readInt();
        cardNumber = source.readString();
        authCardId = source.readLong();
    }

    public CreditCardModel() {
    }

    public static final Parcelable.Creator<CreditCardModel> CREATOR = new Parcelable.Creator<CreditCardModel>() {

        @Override
        public CreditCardModel createFromParcel(Parcel source) {
            return new CreditCardModel(source);
        }

        @Override
        public CreditCardModel[] newArray(int size) {
            return new CreditCardModel[size];
        }
    };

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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(creditCardType);
        parcel.writeString(cardNumber);
        parcel.writeLong(authCardId);
    }
}
