/*
 * Holds seven amounts of one order as doubles and parcels them in a fixed order: orderTotal,
 * paymentAmount, paidAmount, additionalFee, productTotal, shippingFee, codPaymentAmount. The class
 * computes nothing. Any relation among the amounts, such as a total made of goods and fees, is
 * left to whatever code fills or reads the model.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Amounts of an order: totals, what is paid and what is still to pay.
 */
public class OrderFeeInfoModel extends BaseParcelableModel {

    /** Order total */
    private double orderTotal;
    /** Amount to pay online */
    private double paymentAmount;
    /** Amount already paid */
    private double paidAmount;
    /** Additional fee */
    private double additionalFee;
    /** Goods total */
    private double productTotal;
    /** Shipping fee */
    private double shippingFee;
    /** Amount to pay on delivery */
    private double codPaymentAmount;

    /**
     * Every amount starts at 0.0, so an unset fee reads as zero rather than as missing.
     */
    public OrderFeeInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven unnamed doubles of eight bytes each, 56 bytes in all, which the Parcel constructor
        // reads back by position only.
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.additionalFee);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.codPaymentAmount);
    }

    protected OrderFeeInfoModel(Parcel in) {
        // This read order must match writeToParcel step for step. For example, reading shippingFee
        // before productTotal would restore a 120.0 goods total with 15.0 shipping as 15.0 goods
        // and 120.0 shipping, and no error would be raised.
        this.orderTotal = in.readDouble();
        this.paymentAmount = in.readDouble();
        this.paidAmount = in.readDouble();
        this.additionalFee = in.readDouble();
        this.productTotal = in.readDouble();
        this.shippingFee = in.readDouble();
        this.codPaymentAmount = in.readDouble();
    }

    public static final Parcelable.Creator<OrderFeeInfoModel> CREATOR = new Parcelable.Creator<OrderFeeInfoModel>() {
        @Override
        public OrderFeeInfoModel createFromParcel(Parcel source) {
            return new OrderFeeInfoModel(source);
        }

        @Override
        public OrderFeeInfoModel[] newArray(int size) {
            return new OrderFeeInfoModel[size];
        }
    };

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
}
