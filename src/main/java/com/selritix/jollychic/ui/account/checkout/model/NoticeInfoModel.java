/*
 * Parcelable holder of one checkout notice message, written and read as a single string through
 * CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Member notice of the checkout page.
 */
public class NoticeInfoModel extends BaseParcelableModel {

    private String message;

    public NoticeInfoModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This string is the only value in the parcel, and a null message is written and read back
        // as null.
        dest.writeString(this.message);
    }

    protected NoticeInfoModel(Parcel in) {
        this.message = in.readString();
    }

    public static final Parcelable.Creator<NoticeInfoModel> CREATOR = new Parcelable.Creator<NoticeInfoModel>() {
        @Override
        public NoticeInfoModel createFromParcel(Parcel source) {
            return new NoticeInfoModel(source);
        }

        @Override
        public NoticeInfoModel[] newArray(int size) {
            return new NoticeInfoModel[size];
        }
    };
}
