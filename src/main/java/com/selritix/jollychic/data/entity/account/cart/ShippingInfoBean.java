/*
 * Carries a reduced shipping option for placing an order: the method's id, name, approximate
 * delivery time and fee. It is only a Parcelable value holder. writeToParcel writes the id, name,
 * time and fee in that order, and the protected constructor reads them back in exactly the same
 * order. Nothing is validated, so a missing name or time stays null and an unset id or fee stays
 * 0.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/*
 * 删减后的下单运输方式
 *
 */
public class ShippingInfoBean extends BaseParcelableBean {
    /**
     * Android rebuilds instances through this creator, which passes the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<ShippingInfoBean> CREATOR =
            new Parcelable.Creator<ShippingInfoBean>() {
                @Override
                public ShippingInfoBean createFromParcel(Parcel source) {
                    return new ShippingInfoBean(source);
                }

                @Override
                public ShippingInfoBean[] newArray(int size) {
                    return new ShippingInfoBean[size];
                }
            };

    /**
     * 配送方式ID
     */
    private int shippingId;
    /**
     * 配送方式名称
     */
    private String shippingName;
    /**
     * 配送完成大致时间
     */
    private String shippingTime;
    /**
     * 配送费用
     */
    private double shippingFee;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shippingId);
        dest.writeString(this.shippingName);
        dest.writeString(this.shippingTime);
        // The fee is written last as a double, so it must also be read last with readDouble, or
        // the values will not line up.
        dest.writeDouble(this.shippingFee);
    }

    protected ShippingInfoBean(Parcel in) {
        this.shippingId = in.readInt();
        this.shippingName = in.readString();
        this.shippingTime = in.readString();
        this.shippingFee = in.readDouble();
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Leaves every field at its Java default: 0 for the id and fee, and null for the name and
     * time.
     */
    public ShippingInfoBean() {
    }
}
