/*
 * Carries the server's feedback id alongside the fields of BaseRemoteModel and can be passed
 * through a Parcel.
 */
package com.selritix.jollychic.ui.account.support.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Description：FeedBackModel
 */

public class FeedBackModel extends BaseRemoteModel {

    private int feedbackId;

    public FeedBackModel() {}

    /**
     * Reads the base fields first and the id last, the same order writeToParcel writes them;
     * changing one order without the other would shift every value read.
     */
    public FeedBackModel(Parcel in) {
        super(in);
        feedbackId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(feedbackId);
    }

    public static final Parcelable.Creator<FeedBackModel> CREATOR = new Parcelable.Creator<FeedBackModel>() {
        @Override
        public FeedBackModel createFromParcel(Parcel in) {
            return new FeedBackModel(in);
        }
        @Override
        public FeedBackModel[] newArray(int size) {
            return new FeedBackModel[size];
        }
    };
    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }


}
