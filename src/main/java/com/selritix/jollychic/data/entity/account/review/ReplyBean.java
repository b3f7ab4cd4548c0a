/*
 * Holds one reply entry: a name, a text body and a long time value, serialized to a Parcel.
 * writeToParcel and the Parcel constructor handle the three fields in the same order (adminName,
 * content, addTime), and CREATOR links the constructor to the framework.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ReplyBean extends BaseParcelableBean {

    public static final Parcelable.Creator<ReplyBean> CREATOR = new Parcelable.Creator<ReplyBean>() {
        @Override
        public ReplyBean createFromParcel(Parcel source) {
            return new ReplyBean(source);
        }

        @Override
        public ReplyBean[] newArray(int size) {
            return new ReplyBean[size];
        }
    };

    private String adminName;
    private String content;
    /**
     * A long is used here. The unit is not stated anywhere in this class, so it is passed through
     * unchanged.
     */
    private long addTime;

    public ReplyBean() {
    }

    /**
     * The reads follow the write order exactly. Swapping the two strings would silently exchange
     * name and content, because both have the same type and no error would be raised.
     */
    public ReplyBean(Parcel parcel) {
        adminName = parcel.readString();
        content = parcel.readString();
        addTime = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adminName);
        dest.writeString(this.content);
        dest.writeLong(this.addTime);
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
