/*
 * Holds the timing for a limited-time sale as two longs, a countdown value and a start time, and
 * parcels them in the order countDown then startTime. The Parcel constructor reads them back in
 * that order, and CREATOR uses it to rebuild instances.
 */
package com.selritix.jollychic.data.entity.sale.special;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Description how to use this class:限时抢购时间信息
 */
public class SpecialOfferInfoBean extends BaseParcelableBean {

    private long countDown;//倒计时时间
    private long startTime;//活动开始时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.countDown);
        dest.writeLong(this.startTime);
    }

    public SpecialOfferInfoBean() {
    }

    protected SpecialOfferInfoBean(Parcel in) {
        this.countDown = in.readLong();
        this.startTime = in.readLong();
    }

    public static final Parcelable.Creator<SpecialOfferInfoBean> CREATOR = new Parcelable.Creator<SpecialOfferInfoBean>() {
        @Override
        public SpecialOfferInfoBean createFromParcel(Parcel source) {
            return new SpecialOfferInfoBean(source);
        }

        @Override
        public SpecialOfferInfoBean[] newArray(int size) {
            return new SpecialOfferInfoBean[size];
        }
    };

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
