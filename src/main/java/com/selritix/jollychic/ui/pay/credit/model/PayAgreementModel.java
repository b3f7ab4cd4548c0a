/*
 * Holds a single user agreement URL as a Parcelable that extends BaseRemoteModel. The URL is
 * written and read after the base class's fields.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class PayAgreementModel extends BaseRemoteModel {

    private String userAgreementUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so an unset URL survives the round trip and reads back as
        // null.
        dest.writeString(this.userAgreementUrl);
    }

    public PayAgreementModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: first the base fields through super(in), then
     * the URL.
     */
    protected PayAgreementModel(Parcel in) {
        super(in);
        this.userAgreementUrl = in.readString();
    }

    public static final Parcelable.Creator<PayAgreementModel> CREATOR = new Parcelable.Creator<PayAgreementModel>() {
        @Override
        public PayAgreementModel createFromParcel(Parcel source) {
            return new PayAgreementModel(source);
        }

        @Override
        public PayAgreementModel[] newArray(int size) {
            return new PayAgreementModel[size];
        }
    };
}
