/*
 * A bag-list row that adds a member notice text to the seller-row data of BaseSellerModel and
 * parcels it after the base-class fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Member-price row of the shopping bag list; message is the member notice shown in the row.
 */
public class SellerMemberModel extends BaseSellerModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SellerMemberModel(int type) {
        super(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor passes the parcel to super before
        // reading message; a null message is carried as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
    }

    protected SellerMemberModel(Parcel in) {
        super(in);
        this.message = in.readString();
    }

    public static final Parcelable.Creator<SellerMemberModel> CREATOR = new Parcelable.Creator<SellerMemberModel>() {
        @Override
        public SellerMemberModel createFromParcel(Parcel source) {
            return new SellerMemberModel(source);
        }

        @Override
        public SellerMemberModel[] newArray(int size) {
            return new SellerMemberModel[size];
        }
    };
}
