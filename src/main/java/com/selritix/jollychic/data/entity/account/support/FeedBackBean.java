/*
 * Adds an integer feedbackId to the data held by BaseRemoteBean and makes the result Parcelable.
 * Both parcel methods handle the superclass first and the int afterwards.
 */
package com.selritix.jollychic.data.entity.account.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class FeedBackBean extends BaseRemoteBean {

    public static final Parcelable.Creator<FeedBackBean> CREATOR = new Parcelable.Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel source) {return new FeedBackBean(source);}

        @Override
        public FeedBackBean[] newArray(int size) {return new FeedBackBean[size];}
    };

    private int feedbackId;

    /**
     * The superclass must consume its own bytes first; only then is the int read from the position
     * where writeToParcel placed it.
     */
    public FeedBackBean(Parcel parcel) {
        super(parcel);
        this.feedbackId = parcel.readInt();
    }

    public FeedBackBean() {}

    /**
     * The write order mirrors the constructor: parent data first, then feedbackId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.feedbackId);
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }
}
