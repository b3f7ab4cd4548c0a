/*
 * Carries a notice message and its url as two strings through a Parcel. The protected constructor
 * and writeToParcel keep the same order, message then url, and CREATOR rebuilds the object from
 * it.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Notice shown under a seller area of the bag.
 */
public class AreaNoticeInfoBean extends BaseParcelableBean {

    private String message;
    /**
     * Kept as the raw string; nothing here checks that it is a well-formed link.
     */
    private String url;

    public AreaNoticeInfoBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads message before url to mirror writeToParcel. Swapping either side would put the url
     * text into message and the message into url, with no error raised.
     */
    protected AreaNoticeInfoBean(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<AreaNoticeInfoBean> CREATOR = new Parcelable.Creator<AreaNoticeInfoBean>() {
        @Override
        public AreaNoticeInfoBean createFromParcel(Parcel source) {
            return new AreaNoticeInfoBean(source);
        }

        @Override
        public AreaNoticeInfoBean[] newArray(int size) {
            return new AreaNoticeInfoBean[size];
        }
    };
}
