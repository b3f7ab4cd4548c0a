/*
 * Parcelable model that holds the user's saved cards and a card limit, on top of the fields
 * handled by BaseRemoteModel. Parcel writing and the parcel constructor must handle the superclass
 * fields first, then the typed card list, then the limit, in that same order.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class CreditCardContainerModel extends BaseRemoteModel {

    private ArrayList<CreditCardModel> creditCardList;
    private int cardLimit;

    protected CreditCardContainerModel(Parcel source) {
        super(source);
        // Each card is rebuilt through CreditCardModel.CREATOR, which matches writeTypedList in
        // writeToParcel.
        creditCardList = source.createTypedArrayList(CreditCardModel.CREATOR);
        cardLimit = source.readInt();
    }

    public CreditCardContainerModel() {
    }

    public static final Parcelable.Creator<CreditCardContainerModel> CREATOR = new Parcelable.Creator<CreditCardContainerModel>() {

        @Override
        public CreditCardContainerModel createFromParcel(Parcel source) {
            return new CreditCardContainerModel(source);
        }

        @Override
        public CreditCardContainerModel[] newArray(int size) {
            return new CreditCardContainerModel[size];
        }
    };

    public ArrayList<CreditCardModel> getCreditCardList() {
        return creditCardList;
    }

    public void setCreditCardList(ArrayList<CreditCardModel> creditCardList) {
        this.creditCardList = creditCardList;
    }

    public int getCardLimit() {
        return cardLimit;
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = cardLimit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must mirror the parcel constructor; otherwise reads fall out of step
        // and yield wrong values.
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(creditCardList);
        parcel.writeInt(cardLimit);
    }
}
