/*
 * Carries the payment state of an order as one int on top of BaseRemoteBean's data, and packs it
 * into a Parcel so it can pass between Android components. writeToParcel and the Parcel
 * constructor keep the same order: superclass data first, then payStatus.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Payment state of an order.
 */
public class PayStatusBean extends BaseRemoteBean {

    private int payStatus;

    public PayStatusBean() {
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    protected PayStatusBean(Parcel in) {
        super(in);
        // Read after super(in) to match the write order, since swapping them would misalign both.
        this.payStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
    }

    public static final Parcelable.Creator<PayStatusBean> CREATOR = new Parcelable.Creator<PayStatusBean>() {
        @Override
        public PayStatusBean createFromParcel(Parcel source) {
            return new PayStatusBean(source);
        }

        @Override
        public PayStatusBean[] newArray(int size) {
            return new PayStatusBean[size];
        }
    };
}
