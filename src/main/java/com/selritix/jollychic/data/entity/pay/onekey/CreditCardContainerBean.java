package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Holds a list of saved cards together with an int limit, as a bean built on BaseRemoteBean. Its
 * parcel format is whatever the base class writes, followed by the card list and then the limit;
 * both writeToParcel and the Parcel constructor hand off to the base class first so that prefix
 * lines up. Each card in the list is rebuilt through CreditCardBean.CREATOR.
 */
public class CreditCardContainerBean extends BaseRemoteBean {

    /**
     * May be null; a null list is written as a -1 count and read back as null, so callers should
     * check before iterating.
     */
    private ArrayList<CreditCardBean> creditCardList;
    private int cardLimit;

    public CreditCardContainerBean() {
    }

    public ArrayList<CreditCardBean> getCreditCardList() {
        return creditCardList;
    }

    public void setCreditCardList(ArrayList<CreditCardBean> creditCardList) {
        this.creditCardList = creditCardList;
    }

    public int getCardLimit() {
        return cardLimit;
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = cardLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields must be written before this class's own fields, because the
        // constructor calls super(in) before reading the list and the limit.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.creditCardList);
        dest.writeInt(this.cardLimit);
    }

    protected CreditCardContainerBean(Parcel in) {
        // Consumes the base class's part of the parcel first, leaving the read position at the
        // start of the card list.
        super(in);
        this.creditCardList = in.createTypedArrayList(CreditCardBean.CREATOR);
        this.cardLimit = in.readInt();
    }

    public static final Creator<CreditCardContainerBean> CREATOR = new Creator<CreditCardContainerBean>() {
        @Override
        public CreditCardContainerBean createFromParcel(Parcel source) {
            return new CreditCardContainerBean(source);
        }

        @Override
        public CreditCardContainerBean[] newArray(int size) {
            return new CreditCardContainerBean[size];
        }
    };
}
