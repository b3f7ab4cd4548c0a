/*
 * Holds the numeric totals of an order, the order and product totals, the item count, and several
 * deductions and charges, and carries them through an Android Parcel. Beyond getters and setters
 * there is no logic; the one rule is that writeToParcel and the parcel constructor walk the same
 * nine fields in the same order with the same types, all doubles except totalQty.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class TotalCountInfoModel extends BaseParcelableModel {
    private double orderTotal;
    private int totalQty;
    private double couponCode;
    private double bonus;
    private double productTotal;
    private double discount;
    private double areaDiscount;
    private double shippingConst;
    private double clearanceFee;

    public TotalCountInfoModel() {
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

    public double getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(double couponCode) {
        this.couponCode = couponCode;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getAreaDiscount() {
        return areaDiscount;
    }

    public void setAreaDiscount(double areaDiscount) {
        this.areaDiscount = areaDiscount;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getClearanceFee() {
        return clearanceFee;
    }

    public void setClearanceFee(double clearanceFee) {
        this.clearanceFee = clearanceFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderTotal);
        // totalQty is the only int: it takes 4 bytes where each double takes 8, so if one side
        // wrote a double here and the other read an int, every later field would be read from the
        // wrong offset.
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.couponCode);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.areaDiscount);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.clearanceFee);
    }

    protected TotalCountInfoModel(Parcel in) {
        // Reads follow the write order exactly: orderTotal, totalQty, couponCode, bonus,
        // productTotal, discount, areaDiscount, shippingConst, clearanceFee. A new field has to be
        // added at the same position on both sides.
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.couponCode = in.readDouble();
        this.bonus = in.readDouble();
        this.productTotal = in.readDouble();
        this.discount = in.readDouble();
        this.areaDiscount = in.readDouble();
        this.shippingConst = in.readDouble();
        this.clearanceFee = in.readDouble();
    }

    /**
     * The platform rebuilds instances from a parcel through this creator, which delegates to the
     * protected parcel constructor above.
     */
    public static final Creator<TotalCountInfoModel> CREATOR = new Creator<TotalCountInfoModel>() {
        @Override
        public TotalCountInfoModel createFromParcel(Parcel source) {
            return new TotalCountInfoModel(source);
        }

        @Override
        public TotalCountInfoModel[] newArray(int size) {
            return new TotalCountInfoModel[size];
        }
    };
}
