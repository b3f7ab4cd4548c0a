/*
 * Holds nine discount amounts of one order as doubles and lets Android pass them between
 * components as a Parcelable. writeToParcel and the Parcel constructor work as a pair: the first
 * writes the fields in a fixed order, and the second reads them back in that same order. CREATOR
 * is how the platform reaches that constructor. The getters and setters only read and assign the
 * fields with no checks, so any value, including a negative one, is kept as given.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 优惠金额
 */
public class OrderDiscountInfoModel extends BaseParcelableModel{

    /**专享价优惠*/
    private double exclusiveDiscount;

    /**App特惠*/
    private double appOrderDiscount;

    /**facebook特惠*/
    private double faceBookDiscount;

    /**商品加价购优惠*/
    private double additionalDiscount;

    /**运费优惠*/
    private double shippingDiscount;

    /**红包抵扣*/
    private double bonus;

    /**优惠券抵扣*/
    private double coupon;

    /**首单优惠*/
    private double firstOrderDiscount;

    /**信用卡优惠金额*/
    private double creditCardDiscountAmount;


    /**
     * Returns 0 because the parcel holds only doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format. The Parcel constructor must read the same nine
     * doubles in the same sequence. Adding, removing or reordering a field means changing both
     * methods together; otherwise every value after the change lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.exclusiveDiscount);
        dest.writeDouble(this.appOrderDiscount);
        dest.writeDouble(this.faceBookDiscount);
        dest.writeDouble(this.additionalDiscount);
        dest.writeDouble(this.shippingDiscount);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.firstOrderDiscount);
        dest.writeDouble(this.creditCardDiscountAmount);
    }

    /**
     * OrderDiscountInfoMapper uses this constructor. Every amount stays 0.0 until its setter runs.
     */
    public OrderDiscountInfoModel() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. For example, the sixth
     * double read is the bonus because bonus is the sixth written.
     */
    protected OrderDiscountInfoModel(Parcel in) {
        this.exclusiveDiscount = in.readDouble();
        this.appOrderDiscount = in.readDouble();
        this.faceBookDiscount = in.readDouble();
        this.additionalDiscount = in.readDouble();
        this.shippingDiscount = in.readDouble();
        this.bonus = in.readDouble();
        this.coupon = in.readDouble();
        this.firstOrderDiscount = in.readDouble();
        this.creditCardDiscountAmount = in.readDouble();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel,
     * so it must stay public, static and final under this name.
     */
    public static final Parcelable.Creator<OrderDiscountInfoModel> CREATOR = new Parcelable.Creator<OrderDiscountInfoModel>() {
        @Override
        public OrderDiscountInfoModel createFromParcel(Parcel source) {
            return new OrderDiscountInfoModel(source);
        }

        @Override
        public OrderDiscountInfoModel[] newArray(int size) {
            return new OrderDiscountInfoModel[size];
        }
    };

    public double getExclusiveDiscount() {
        return exclusiveDiscount;
    }

    public void setExclusiveDiscount(double exclusiveDiscount) {
        this.exclusiveDiscount = exclusiveDiscount;
    }

    public double getAppOrderDiscount() {
        return appOrderDiscount;
    }

    public void setAppOrderDiscount(double appOrderDiscount) {
        this.appOrderDiscount = appOrderDiscount;
    }

    public double getFaceBookDiscount() {
        return faceBookDiscount;
    }

    public void setFaceBookDiscount(double faceBookDiscount) {
        this.faceBookDiscount = faceBookDiscount;
    }

    public double getAdditionalDiscount() {
        return additionalDiscount;
    }

    public void setAdditionalDiscount(double additionalDiscount) {
        this.additionalDiscount = additionalDiscount;
    }

    public double getShippingDiscount() {
        return shippingDiscount;
    }

    public void setShippingDiscount(double shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(double firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public double getCreditCardDiscountAmount() {
        return creditCardDiscountAmount;
    }

    public void setCreditCardDiscountAmount(double creditCardDiscountAmount) {
        this.creditCardDiscountAmount = creditCardDiscountAmount;
    }
}
