/*
 * Carries two integer results of an SMS code request, canDoNext and sendStatus, and parcels them
 * after the BaseRemoteBean fields.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SmsCodeBean extends BaseRemoteBean {

    /**
     * Both are plain ints with no range checks here, and each is 0 if never set.
     */
    private int canDoNext;
    private int sendStatus;

    public SmsCodeBean() {
    }

    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canDoNext);
        dest.writeInt(this.sendStatus);
    }

    /**
     * Reads canDoNext before sendStatus, the order writeToParcel writes them. Because both are
     * ints, swapping the two reads would exchange their values without any error.
     */
    protected SmsCodeBean(Parcel in) {
        super(in);
        this.canDoNext = in.readInt();
        this.sendStatus = in.readInt();
    }

    public static final Parcelable.Creator<SmsCodeBean> CREATOR = new Parcelable.Creator<SmsCodeBean>() {
        @Override
        public SmsCodeBean createFromParcel(Parcel source) {
            return new SmsCodeBean(source);
        }

        @Override
        public SmsCodeBean[] newArray(int size) {
            return new SmsCodeBean[size];
        }
    };
}
