/*
 * Carries the order total, item count, deduction and discount of the selected goods through a
 * Parcel. Three doubles and one int are written in a fixed order, with the int second, and the
 * protected constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Totals of the selected goods of the bag.
 */
public class CartTotalCountInfoBean extends BaseParcelableBean {

    private double orderTotal;
    /**
     * The only field that is not a double, which is why its read and write sit between the double
     * calls on both sides.
     */
    private int totalQty;
    private double deduction;
    /**
     * All four values are stored exactly as set; none is computed from the others here.
     */
    private double orderDiscount;

    public CartTotalCountInfoBean() {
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

    /**
     * For example, orderTotal 120.5, totalQty 3, deduction 10.0 and orderDiscount 5.0 are written
     * as double, int, double, double and read back the same way. Reading totalQty as a double
     * would misalign all three values after it.
     */
    protected CartTotalCountInfoBean(Parcel in) {
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.deduction = in.readDouble();
        this.orderDiscount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderTotal);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.deduction);
        dest.writeDouble(this.orderDiscount);
    }

    public static final Parcelable.Creator<CartTotalCountInfoBean> CREATOR = new Parcelable.Creator<CartTotalCountInfoBean>() {
        @Override
        public CartTotalCountInfoBean createFromParcel(Parcel source) {
            return new CartTotalCountInfoBean(source);
        }

        @Override
        public CartTotalCountInfoBean[] newArray(int size) {
            return new CartTotalCountInfoBean[size];
        }
    };
}
