/*
 * Carries the cart's price totals as Parcelable data: product total, discount, shipping, order
 * total, total quantity and coupon amount, plus a default shipping id. writeToParcel writes them
 * as five doubles and two ints in a fixed order, and the Parcel constructor reads them back in
 * that same order with matching types.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 降版本的bean
 */

public class CartPopCountInfoBean
        extends BaseParcelableBean {
    /**
     * The amounts are plain doubles, so sums of them can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Format them before showing them.
     */
    private double productTotal;//商品总额
    private double discount;//折扣
    private double shippingConst;//邮费
    private double orderTotal;//应付总额
    private int totalQty;//总共数量
    private double bonus;//优惠券
    /**
     * This is an int id, and it reads 0 when it was never set.
     */
    private int defaultShippingId;//页面展示的默认地址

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

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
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

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the layout. totalQty and defaultShippingId are ints placed among
        // doubles, so the reader must use readInt at exactly those two positions.
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.orderTotal);
        // An int takes 4 bytes in a Parcel and a double takes 8. Reading this value with
        // readDouble would swallow 4 bytes of bonus and shift every value after it.
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.bonus);
        dest.writeInt(this.defaultShippingId);
    }

    public CartPopCountInfoBean() {
    }

    protected CartPopCountInfoBean(Parcel in) {
        // Mirrors writeToParcel one step at a time; any reordering here has to be repeated there.
        this.productTotal = in.readDouble();
        this.discount = in.readDouble();
        this.shippingConst = in.readDouble();
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.bonus = in.readDouble();
        this.defaultShippingId = in.readInt();
    }

    /**
     * Creator here is Parcelable.Creator, reachable by its short name through the inherited
     * Parcelable type. The framework looks it up by the name CREATOR.
     */
    public static final Creator<CartPopCountInfoBean> CREATOR = new Creator<CartPopCountInfoBean>() {
        @Override
        public CartPopCountInfoBean createFromParcel(Parcel source) {
            return new CartPopCountInfoBean(source);
        }

        @Override
        public CartPopCountInfoBean[] newArray(int size) {
            return new CartPopCountInfoBean[size];
        }
    };
}
