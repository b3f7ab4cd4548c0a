/*
 * Carries the bag's goods count and total price as a server model and moves it between Android
 * components as a Parcelable: writeToParcel flattens it, and the CREATOR rebuilds it through the
 * protected Parcel constructor.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Number of goods in the bag and their total price (bag badge).
 */
public class CartNumPriceModel extends BaseRemoteModel {

    private int totalNum;
    private double totalPrice;

    public CartNumPriceModel() {
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first because the Parcel constructor hands the same parcel to super
        // before it reads totalNum and totalPrice, in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalNum);
        dest.writeDouble(this.totalPrice);
    }

    protected CartNumPriceModel(Parcel in) {
        super(in);
        this.totalNum = in.readInt();
        this.totalPrice = in.readDouble();
    }

    /**
     * The framework rebuilds instances through this creator; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<CartNumPriceModel> CREATOR = new Parcelable.Creator<CartNumPriceModel>() {
        @Override
        public CartNumPriceModel createFromParcel(Parcel source) {
            return new CartNumPriceModel(source);
        }

        @Override
        public CartNumPriceModel[] newArray(int size) {
            return new CartNumPriceModel[size];
        }
    };
}
