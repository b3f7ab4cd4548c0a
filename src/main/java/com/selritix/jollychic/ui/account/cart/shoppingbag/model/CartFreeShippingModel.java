/*
 * Holds the cart's free-shipping state. A type code tells whether the threshold is met, and the
 * model also carries the amount still missing and the total to pay. These are parcelled after the
 * base-class fields in that order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <p>Desc:购物车包邮控制entity</p>
 */

public class CartFreeShippingModel extends BaseRemoteModel{


    /**
     * Codes for freeShippingType; the no-argument constructor leaves the field at 0, which is
     * neither value, until a setter assigns one.
     */
    public static final int FREE_SHIPPING_TPYE_NOT_ENOUGH = 1;//未达到可以包邮
    public static final int FREE_SHIPPING_TPYE_ENOUGH = 2;//达到可以包邮

    //对应freeShippingType
    private int freeShippingType;
    //对应collectFreeShippingMoney，所差可以包邮的金额
    private double collectFreeShippingMoney;
    //对应totalMoney, 本次总共该支付的金额
    private double totalMoney;

    public int getFreeShippingType() {
        return freeShippingType;
    }

    public void setFreeShippingType(int freeShippingType) {
        this.freeShippingType = freeShippingType;
    }

    public double getCollectFreeShippingMoney() {
        return collectFreeShippingMoney;
    }

    public void setCollectFreeShippingMoney(double collectFreeShippingMoney) {
        this.collectFreeShippingMoney = collectFreeShippingMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then int, double, double; the Parcel constructor must read in exactly
        // this order because a Parcel carries no field names.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.freeShippingType);
        dest.writeDouble(this.collectFreeShippingMoney);
        dest.writeDouble(this.totalMoney);
    }

    /**
     * Creates an empty model with all numbers at 0; Java inserts the implicit super() call.
     */
    public CartFreeShippingModel() {

    }

    protected CartFreeShippingModel(Parcel in) {
        super(in);
        this.freeShippingType = in.readInt();
        this.collectFreeShippingMoney = in.readDouble();
        this.totalMoney = in.readDouble();
    }

    public static final Parcelable.Creator<CartFreeShippingModel> CREATOR = new Parcelable.Creator<CartFreeShippingModel>() {
        @Override
        public CartFreeShippingModel createFromParcel(Parcel source) {
            return new CartFreeShippingModel(source);
        }

        @Override
        public CartFreeShippingModel[] newArray(int size) {
            return new CartFreeShippingModel[size];
        }
    };
}
