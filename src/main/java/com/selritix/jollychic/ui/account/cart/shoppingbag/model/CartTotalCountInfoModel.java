/*
 * Holds the bottom-bar totals of the cart, with amounts as doubles and the item count as an int,
 * and parcels them directly with no superclass data.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Desc:购物车底栏总体信息表格</p>
 */

public class CartTotalCountInfoModel extends BaseParcelableModel{

    /**
     * Amounts are stored as doubles, so a value set here keeps binary floating-point rounding; for
     * example 0.1 + 0.2 computed by a caller arrives as 0.30000000000000004.
     */
    private double orderTotal;//购物车总金额
    private int totalQty;//购物车商品总件数
    private double orderDiscount;//会员优惠
    private double discount;//减价

    /**
     * Starts every amount at 0.0 and totalQty at 0 until the setters run.
     */
    public CartTotalCountInfoModel() {
        super();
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

    public double getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is double, int, double, double; the constructor below reads the same sequence, and
        // reading totalQty with readDouble instead would misalign every following field.
        dest.writeDouble(this.orderTotal);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.orderDiscount);
        dest.writeDouble(this.discount);
    }

    protected CartTotalCountInfoModel(Parcel in) {
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.orderDiscount = in.readDouble();
        this.discount = in.readDouble();
    }

    public static final Parcelable.Creator<CartTotalCountInfoModel> CREATOR = new Parcelable.Creator<CartTotalCountInfoModel>() {
        @Override
        public CartTotalCountInfoModel createFromParcel(Parcel source) {
            return new CartTotalCountInfoModel(source);
        }

        @Override
        public CartTotalCountInfoModel[] newArray(int size) {
            return new CartTotalCountInfoModel[size];
        }
    };
}
