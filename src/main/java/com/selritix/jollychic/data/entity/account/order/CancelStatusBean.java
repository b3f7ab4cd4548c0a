/*
 * Holds a title and a description string for an order's cancel state and makes them Parcelable.
 * The protected constructor reads them in the same title-then-desc order that writeToParcel
 * writes, and CREATOR rebuilds the object.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Cancel state text of an order.
 */
public class CancelStatusBean extends BaseParcelableBean {

    private String title;
    private String desc;

    public CancelStatusBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Reads title before desc to mirror writeToParcel. Swapping one side would exchange the two
     * texts without any error.
     */
    protected CancelStatusBean(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    public static final Parcelable.Creator<CancelStatusBean> CREATOR = new Parcelable.Creator<CancelStatusBean>() {
        @Override
        public CancelStatusBean createFromParcel(Parcel source) {
            return new CancelStatusBean(source);
        }

        @Override
        public CancelStatusBean[] newArray(int size) {
            return new CancelStatusBean[size];
        }
    };
}
