/*
 * Holds the int status returned for a cash-on-delivery payment, on top of its BaseRemoteBean base
 * state, and passes both through a Parcel with the base part first.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Answer to a cash-on-delivery payment.
 */
public class PayCodBean extends BaseRemoteBean {

    /**
     * A raw int; this class gives its values no meaning.
     */
    private int status;

    public PayCodBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * super(in) has to come first because writeToParcel writes the base part before status.
     */
    protected PayCodBean(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    public static final Parcelable.Creator<PayCodBean> CREATOR = new Parcelable.Creator<PayCodBean>() {
        @Override
        public PayCodBean createFromParcel(Parcel source) {
            return new PayCodBean(source);
        }

        @Override
        public PayCodBean[] newArray(int size) {
            return new PayCodBean[size];
        }
    };
}
