/*
 * Holds a server reply that carries the cart coupon list and moves it through a Parcel. The base
 * model's fields are written first and the coupon list after, and the Parcel constructor reads
 * them back in that same order.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 优惠券列表实体
 */

public class CartCouponListModel extends BaseRemoteModel {

    private ArrayList<CartCouponModel> couponList;

    public ArrayList<CartCouponModel> getCouponList() {return couponList;}

    public void setCouponList(ArrayList<CartCouponModel> couponList) {this.couponList = couponList;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel to mirror the constructor's order; a null list is
        // written as a null marker and is read back as null.
        dest.writeTypedList(this.couponList);
    }

    public CartCouponListModel() {}

    protected CartCouponListModel(Parcel in) {
        super(in);
        this.couponList = in.createTypedArrayList(CartCouponModel.CREATOR);
    }

    public static final Parcelable.Creator<CartCouponListModel> CREATOR = new Parcelable.Creator<CartCouponListModel>() {
        @Override
        public CartCouponListModel createFromParcel(Parcel source) {
            return new CartCouponListModel(source);
        }

        @Override
        public CartCouponListModel[] newArray(int size) {
            return new CartCouponListModel[size];
        }
    };
}
