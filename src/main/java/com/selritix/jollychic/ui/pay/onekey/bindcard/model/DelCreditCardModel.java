/*
 * Holds the server's reply to removing a saved card and carries it between Android components as a
 * Parcelable. The parcel holds the BaseRemoteModel fields first, then delStatus as one int.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Answer to removing a saved card; delete status 1 means the card was removed.
 */
public class DelCreditCardModel extends BaseRemoteModel {

    /**
     * Rebuilds the model through the protected Parcel constructor, so reads follow the same order
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<DelCreditCardModel> CREATOR = new Parcelable.Creator<DelCreditCardModel>() {
        @Override
        public DelCreditCardModel createFromParcel(Parcel in) {
            return new DelCreditCardModel(in);
        }

        @Override
        public DelCreditCardModel[] newArray(int size) {
            return new DelCreditCardModel[size];
        }
    };

    private int delStatus;

    public DelCreditCardModel() {
    }

    protected DelCreditCardModel(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base fields before delStatus.
        // Swapping either side would misread the parcel.
        this.delStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.delStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    /**
     * Only the exact value 1 counts as success. A fresh instance holds 0, so it reads as failed,
     * as does any other value.
     */
    public boolean isDelSuccess() {
        return delStatus == 1;
    }
}
