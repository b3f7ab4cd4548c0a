/*
 * Holds the totals for the cart total count info endpoint: product total, quantity, bonus,
 * discount, order total, shipping, coupon and couponCode amounts. writeToParcel writes these eight
 * values as seven doubles with one int in second place, and the Parcel constructor reads them in
 * that same order. bonus, coupon and couponCode are separate fields with separate accessors, so
 * any of them can be set without affecting the others.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 接口  cart/total/count/info   对应的bean
 */

public class CartTotalCountInfoBean
        extends BaseParcelableBean {
    //商品总额
    private double productTotal;

    //总共数量
    private int totalQty;

    //优惠券使用为0
    private double bonus;

    //直减
    private double discount;

    //应付总额
    private double orderTotal;

    //邮费
    private double shippingConst;

    //优惠券费用
    private double coupon;

    //运费优惠券金额
    private double couponCode;

    /**
     * This getter and the ones below only return what was parsed or parcelled; no total is
     * computed here. For example, orderTotal is not derived from productTotal, discount and
     * shippingConst.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.productTotal);
        // totalQty is the only int in the layout and sits second. Reading it with readDouble would
        // take its 4 bytes plus 4 bytes of bonus, and every later amount would then be wrong.
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.coupon);
        // couponCode is written last, so a new field added after it must also be read after the
        // couponCode read.
        dest.writeDouble(this.couponCode);
    }

    public CartTotalCountInfoBean() {
    }

    protected CartTotalCountInfoBean(Parcel in) {
        // The reads follow the write order exactly: double, int, then six doubles.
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
     * Creator resolves to Parcelable.Creator through the inherited Parcelable type, and the
     * framework finds it by the name CREATOR.
     */
    public static final Creator<CartTotalCountInfoBean> CREATOR = new Creator<CartTotalCountInfoBean>() {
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
