/*
 * Holds the bag's order total, item quantity, deduction and order discount, and moves them between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor work as a
 * pair: the four values go out and come back in one fixed order, and the CREATOR drives the
 * rebuild.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Totals of the shopping bag: order total, quantity, deduction and order discount.
 */
public class CartTotalAmountInfoModel extends BaseParcelableModel {

    private double orderTotal;
    private int totalQty;
    private double deduction;
    private double orderDiscount;

    public CartTotalAmountInfoModel() {
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public double getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four values are written and nothing from the base class, so the reading
        // constructor reads nothing for the base class; both sides keep the order double, int,
        // double, double.
        dest.writeDouble(this.orderTotal);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.deduction);
        dest.writeDouble(this.orderDiscount);
    }

    protected CartTotalAmountInfoModel(Parcel in) {
        // The reads mirror the writes one for one, so swapping any two, or adding a field on only
        // one side, shifts every later value.
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.deduction = in.readDouble();
        this.orderDiscount = in.readDouble();
    }

    public static final Parcelable.Creator<CartTotalAmountInfoModel> CREATOR = new Parcelable.Creator<CartTotalAmountInfoModel>() {
        @Override
        public CartTotalAmountInfoModel createFromParcel(Parcel source) {
            return new CartTotalAmountInfoModel(source);
        }

        @Override
        public CartTotalAmountInfoModel[] newArray(int size) {
            return new CartTotalAmountInfoModel[size];
        }
    };
}
