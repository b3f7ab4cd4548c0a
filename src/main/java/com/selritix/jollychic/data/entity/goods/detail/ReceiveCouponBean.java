/*
 * Response bean that adds a single int, leftTimes, to BaseRemoteBean and carries it through a
 * Parcel after the base class's own fields.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 接收优惠券数据实体类
 */

public class ReceiveCouponBean extends BaseRemoteBean {

    /**
     * A plain int with no range check, left at 0 by the no-argument constructor.
     */
    private int leftTimes;

    public ReceiveCouponBean() {
    }

    public ReceiveCouponBean(Parcel in) {
        // The base fields are read first and leftTimes last, the same order writeToParcel uses, so
        // the two methods must change together.
        super(in);
        this.leftTimes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.leftTimes);
    }

    public static Parcelable.Creator<ReceiveCouponBean> CREATOR = new Parcelable.Creator<ReceiveCouponBean>() {
        @Override
        public ReceiveCouponBean createFromParcel(Parcel source) {
            return new ReceiveCouponBean(source);
        }

        @Override
        public ReceiveCouponBean[] newArray(int size) {
            return new ReceiveCouponBean[size];
        }
    };

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }
}
