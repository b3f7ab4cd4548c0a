/*
 * Parcelable reply attached to a review, holding the reply text, the admin name and a long time
 * value. writeToParcel writes adminName, then content, then addTime, and the Parcel constructor
 * reads them back in the same order. Swapping the two string reads would put the content into
 * adminName with no error. ReviewMapper fills these models from reply beans.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReplyModel extends BaseParcelableModel {

    private String content;
    private String adminName;
    private long addTime;

    public ReplyModel() {
        super();
    }

    public ReplyModel(Parcel in) {
        adminName = in.readString();
        content = in.readString();
        addTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminName);
        dest.writeString(content);
        dest.writeLong(addTime);
    }

    public static final Parcelable.Creator<ReplyModel> CREATOR = new Parcelable.Creator<ReplyModel>() {
        @Override
        public ReplyModel createFromParcel(Parcel source) {
            return new ReplyModel(source);
        }

        @Override
        public ReplyModel[] newArray(int size) {
            return new ReplyModel[size];
        }
    };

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
