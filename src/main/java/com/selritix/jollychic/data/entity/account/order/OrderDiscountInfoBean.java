/*
 * Carries the amounts taken off an order, one double per kind of discount, and parcels them;
 * OrderDetailBean holds one instance of it. All nine values are primitives written and read as raw
 * doubles in one fixed sequence. No value can be null, and the write and read orders must match
 * exactly.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * description: 订单优惠信息
 */
public class OrderDiscountInfoBean extends BaseParcelableBean {

    /** 专享价格优惠金额 */
    private double exclusiveDiscount;
    /** app订单优惠金额 */
    private double appOrderDiscount;
    /** 分享优惠金额 */
    private double faceBookDiscount;
    /** 促销优惠金额 */
    private double additionalDiscount;
    /** 订单运费优惠 */
    private double shippingDiscount;
    /** 积分优惠金额 */
    private double bonus;
    /** 优惠券优惠金额 */
    private double coupon;
    /** 首单优惠金额 */
    private double firstOrderDiscount;
    /** 信用卡优惠金额 */
    private double creditCardDiscountAmount;

    /**
     * Every amount starts at 0.0 until a setter assigns it.
     */
    public OrderDiscountInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine amounts back to back with no count or type tags, so the reader relies purely
     * on position. Swapping two writes, for example coupon and bonus, would silently swap those
     * two values on the other side without any error.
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
     * Reads the nine doubles in the same order writeToParcel wrote them.
     */
    protected OrderDiscountInfoBean(Parcel in) {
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
     * Found by reflection when OrderDetailBean calls readParcelable with this class's loader; it
     * rebuilds the bean through the Parcel constructor.
     */
    public static final Parcelable.Creator<OrderDiscountInfoBean> CREATOR = new Parcelable.Creator<OrderDiscountInfoBean>() {
        @Override
        public OrderDiscountInfoBean createFromParcel(Parcel source) {
            return new OrderDiscountInfoBean(source);
        }

        @Override
        public OrderDiscountInfoBean[] newArray(int size) {
            return new OrderDiscountInfoBean[size];
        }
    };

    /**
     * Amounts are doubles and this class does no rounding, so sums of several discounts can carry
     * binary rounding error.
     */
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
