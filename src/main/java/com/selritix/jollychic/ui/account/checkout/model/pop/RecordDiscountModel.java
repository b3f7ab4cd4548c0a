/*
 * Records which discount a checkout uses. It holds a type byte meant to take one of the four
 * TYPE_USE constants, a coupon string with its value, and two BonusModel entries, one for a coupon
 * and one for shipping. The Parcel methods write and read the five fields in one fixed order.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

/**
 * 优惠使用记录model
 */

public class RecordDiscountModel extends BaseParcelableModel {

    /**
     * A new instance has type 0, which equals TYPE_USE_DEFAULT. setType accepts any byte, and
     * nothing here limits it to these four values.
     */
    public static final byte TYPE_USE_DEFAULT = 0;
    public static final byte TYPE_USE_PROMOTE_SN = 1;
    public static final byte TYPE_USE_BONUS_COUPON = 2;
    public static final byte TYPE_USE_NOTHING = 3;
    /*
    * TYPE_USE_DEFAULT：默认值
    * TYPE_USE_PROMOTE_SN：使用推荐优惠码
    * TYPE_USE_BONUS_COUPON：使用优惠券
    * TYPE_USE_NOTHING：所有优惠都不使用
    * */
    private byte type;
    private String coupon;
    private double couponValue;
    private BonusModel couponModel;
    private BonusModel shippingCouponModel;


    public BonusModel getCouponModel() {
        return couponModel;
    }

    public void setCouponModel(BonusModel couponModel) {
        this.couponModel = couponModel;
    }

    public BonusModel getShippingCouponModel() {
        return shippingCouponModel;
    }

    public void setShippingCouponModel(BonusModel shippingCouponModel) {
        this.shippingCouponModel = shippingCouponModel;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }






    public RecordDiscountModel() {}




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type goes through writeByte and readByte, so every byte value comes back unchanged,
        // including values outside the four constants.
        dest.writeByte(this.type);
        dest.writeString(this.coupon);
        dest.writeDouble(this.couponValue);
        // The two bonus fields have the same class, so only their position tells them apart.
        // Swapping these two writes without the two reads would swap the coupon and the shipping
        // coupon. Either field may be null.
        dest.writeParcelable(this.couponModel, flags);
        dest.writeParcelable(this.shippingCouponModel, flags);
    }

    protected RecordDiscountModel(Parcel in) {
        this.type = in.readByte();
        this.coupon = in.readString();
        this.couponValue = in.readDouble();
        this.couponModel = in.readParcelable(BonusModel.class.getClassLoader());
        this.shippingCouponModel = in.readParcelable(BonusModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecordDiscountModel> CREATOR = new Parcelable.Creator<RecordDiscountModel>() {
        @Override
        public RecordDiscountModel createFromParcel(Parcel source) {
            return new RecordDiscountModel(source);
        }

        @Override
        public RecordDiscountModel[] newArray(int size) {
            return new RecordDiscountModel[size];
        }
    };
}
