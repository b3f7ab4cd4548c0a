/*
 * Carries the single int delStatus on top of the fields BaseRemoteBean holds, and parcels it after
 * the base class's own data. The Parcel constructor calls super(in) before reading delStatus,
 * matching writeToParcel, which writes the base fields first.
 */
package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class DelCreditCardBean extends BaseRemoteBean {

    private int delStatus;

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first keeps the layout in step with the constructor, which reads
        // them through super(in) before delStatus.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.delStatus);
    }

    public DelCreditCardBean() {
    }

    /**
     * Reached only through CREATOR; reordering the super call and the readInt would read delStatus
     * from the base class's bytes.
     */
    protected DelCreditCardBean(Parcel in) {
        super(in);
        this.delStatus = in.readInt();
    }

    public static final Creator<DelCreditCardBean> CREATOR = new Creator<DelCreditCardBean>() {
        @Override
        public DelCreditCardBean createFromParcel(Parcel source) {
            return new DelCreditCardBean(source);
        }

        @Override
        public DelCreditCardBean[] newArray(int size) {
            return new DelCreditCardBean[size];
        }
    };
}
