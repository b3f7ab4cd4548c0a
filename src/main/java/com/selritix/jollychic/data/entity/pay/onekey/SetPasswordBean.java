/*
 * Answer to setting or checking the payment password, made of a status and an error code on top of
 * BaseRemoteBean's data. It travels as a Parcelable: writeToParcel stores the superclass data,
 * then status, then errorCode, and the protected constructor reads them back in that same order
 * through CREATOR.
 */
package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Answer to setting or checking the payment password.
 */
public class SetPasswordBean extends BaseRemoteBean {

    private int status;
    private int errorCode;

    public SetPasswordBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    protected SetPasswordBean(Parcel in) {
        super(in);
        // Both fields are primitive ints, so a bean built with the no-arg constructor holds 0 for
        // each until it is set. The read order here must match writeToParcel.
        this.status = in.readInt();
        this.errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.errorCode);
    }

    public static final Parcelable.Creator<SetPasswordBean> CREATOR = new Parcelable.Creator<SetPasswordBean>() {
        @Override
        public SetPasswordBean createFromParcel(Parcel source) {
            return new SetPasswordBean(source);
        }

        @Override
        public SetPasswordBean[] newArray(int size) {
            return new SetPasswordBean[size];
        }
    };
}
