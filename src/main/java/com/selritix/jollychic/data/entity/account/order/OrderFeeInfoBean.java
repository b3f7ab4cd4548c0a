/*
 * Holds seven money amounts of an order as doubles and makes them Parcelable. All seven are
 * written with writeDouble and read with readDouble in one fixed order. Because they share one
 * type, a swap of two lines on one side would not fail but would silently exchange two amounts.
 * CREATOR rebuilds the object from that order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Amounts of an order.
 */
public class OrderFeeInfoBean extends BaseParcelableBean {

    /**
     * None of these amounts is derived from the others here. Each is stored exactly as set, so
     * changing one part does not recompute any total.
     */
    private double orderTotal;
    /**
     * Doubles carry binary rounding: for example 0.1 + 0.2 gives 0.30000000000000004, so sums
     * built from these fields can differ from the decimal figure in the last digits.
     */
    private double paymentAmount;
    private double paidAmount;
    private double additionalFee;
    private double productTotal;
    private double shippingFee;
    private double codPaymentAmount;

    public OrderFeeInfoBean() {
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getCodPaymentAmount() {
        return codPaymentAmount;
    }

    public void setCodPaymentAmount(double codPaymentAmount) {
        this.codPaymentAmount = codPaymentAmount;
    }

    /**
     * Reads orderTotal, paymentAmount, paidAmount, additionalFee, productTotal, shippingFee and
     * codPaymentAmount in writeToParcel's order. Since every value is a double, a mismatch is
     * never detected; swapping the first two reads would give orderTotal the payment amount.
     */
    protected OrderFeeInfoBean(Parcel in) {
        this.orderTotal = in.readDouble();
        this.paymentAmount = in.readDouble();
        this.paidAmount = in.readDouble();
        this.additionalFee = in.readDouble();
        this.productTotal = in.readDouble();
        this.shippingFee = in.readDouble();
        this.codPaymentAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.additionalFee);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.codPaymentAmount);
    }

    public static final Parcelable.Creator<OrderFeeInfoBean> CREATOR = new Parcelable.Creator<OrderFeeInfoBean>() {
        @Override
        public OrderFeeInfoBean createFromParcel(Parcel source) {
            return new OrderFeeInfoBean(source);
        }

        @Override
        public OrderFeeInfoBean[] newArray(int size) {
            return new OrderFeeInfoBean[size];
        }
    };
}
