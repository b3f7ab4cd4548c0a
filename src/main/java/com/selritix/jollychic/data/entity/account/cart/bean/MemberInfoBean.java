/*
 * Wraps one membership message string so it can travel through a Parcel, with CREATOR rebuilding
 * it from the single string that writeToParcel writes.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Membership notice shown in the bag.
 */
public class MemberInfoBean extends BaseParcelableBean {

    private String message;

    public MemberInfoBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads the single string written by writeToParcel. A null message survives the round trip as
     * null.
     */
    protected MemberInfoBean(Parcel in) {
        this.message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
    }

    public static final Parcelable.Creator<MemberInfoBean> CREATOR = new Parcelable.Creator<MemberInfoBean>() {
        @Override
        public MemberInfoBean createFromParcel(Parcel source) {
            return new MemberInfoBean(source);
        }

        @Override
        public MemberInfoBean[] newArray(int size) {
            return new MemberInfoBean[size];
        }
    };
}
