/*
 * Holds one pickup time string and carries it across Android Parcels after the fields of
 * BaseRemoteBean.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class PickupTimeBean extends BaseRemoteBean {
    /**
     * A raw string; nothing here parses or checks its format, and it stays null until set or
     * unparcelled.
     */
    private String pickUpTime;

    public PickupTimeBean() {
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first and is read first by super(in), so the string must stay after it on
        // both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pickUpTime);
    }

    protected PickupTimeBean(Parcel in) {
        super(in);
        this.pickUpTime = in.readString();
    }

    public static final Parcelable.Creator<PickupTimeBean> CREATOR = new Parcelable.Creator<PickupTimeBean>() {
        @Override
        public PickupTimeBean createFromParcel(Parcel source) {
            return new PickupTimeBean(source);
        }

        @Override
        public PickupTimeBean[] newArray(int size) {
            return new PickupTimeBean[size];
        }
    };
}
