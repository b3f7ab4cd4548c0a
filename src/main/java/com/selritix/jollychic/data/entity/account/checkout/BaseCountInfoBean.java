/*
 * Carries the checkout amounts: product total, item quantity, bonus deduction, discount, order
 * total, shipping cost and coupon values. The bean does no arithmetic between these figures; each
 * is stored by its setter and returned unchanged by its getter. writeToParcel and the Parcel
 * constructor move the fields through an Android Parcel in one fixed sequence, with CREATOR as the
 * entry point for unparceling.
 */
package com.selritix.jollychic.data.entity.account.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Entity class, the simple data information bean.
 */

public class BaseCountInfoBean extends BaseParcelableBean {

    private double productTotal;
    //the number of goods bean for single item
    private int totalQty;
    //the bonus point deduction
    private double bonus;
    private double discount;
    //order total amount
    private double orderTotal;

    //shipping expenses.
    private double shippingConst;
    //coupon money
    private double coupon;
    private double couponCode;

    /**
     * The no-argument constructor leaves every amount at 0.0 and the quantity at 0 until setters
     * or a parser fill them.
     */
    public BaseCountInfoBean() {
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(double couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * The only int, totalQty, sits between doubles in the sequence. A Parcel int takes four bytes
     * and a double eight, so reading it as a double or moving it would shift every later read.
     * Bonus through couponCode would then all come back garbled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.productTotal);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.couponCode);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so both methods must change
     * together.
     */
    protected BaseCountInfoBean(Parcel in) {
        this.productTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.bonus = in.readDouble();
        this.discount = in.readDouble();
        this.orderTotal = in.readDouble();
        this.shippingConst = in.readDouble();
        this.coupon = in.readDouble();
        this.couponCode = in.readDouble();
    }

    /**
     * Rebuilds the bean from a Parcel through the protected constructor. newArray sizes typed
     * arrays.
     */
    public static final Parcelable.Creator<BaseCountInfoBean> CREATOR = new Parcelable.Creator<BaseCountInfoBean>() {
        public BaseCountInfoBean createFromParcel(Parcel source) {
            return new BaseCountInfoBean(source);
        }

        public BaseCountInfoBean[] newArray(int size) {
            return new BaseCountInfoBean[size];
        }
    };
}
