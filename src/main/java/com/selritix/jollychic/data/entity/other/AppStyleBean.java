/*
 * Carries a style id with a start and an end time as a Parcelable. writeToParcel writes style_id,
 * start_time and end_time in that order, and the Parcel constructor reads them back in the same
 * order. Neither side calls a super method, so the Parcel holds exactly one int followed by two
 * longs.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class AppStyleBean extends BaseParcelableBean {
    public static final Parcelable.Creator<AppStyleBean> CREATOR = new Parcelable.Creator<AppStyleBean>() {
        @Override
        public AppStyleBean createFromParcel(Parcel source) {
            return new AppStyleBean(source);
        }

        @Override
        public AppStyleBean[] newArray(int size) {
            return new AppStyleBean[size];
        }
    };
    private int style_id;

    /**
     * Stored as a long and written with writeLong, so the full 64-bit value round-trips unchanged.
     */
    private long start_time;

    private long end_time;

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.style_id);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
    }

    public AppStyleBean() {
    }

    /**
     * Reads must follow the write order: the int first, then start_time and end_time as longs.
     */
    protected AppStyleBean(Parcel in) {
        this.style_id = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
    }
}
