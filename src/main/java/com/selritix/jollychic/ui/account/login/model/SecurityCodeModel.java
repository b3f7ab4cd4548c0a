/*
 * Parcelable holder of a verifyCode string, parcelled after the BaseRemoteModel fields.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Security code the server issues for a sign-in check; the dialog shows it and compares the typed
 * code with it.
 */
public class SecurityCodeModel extends BaseRemoteModel {
    public static final Creator<SecurityCodeModel> CREATOR = new Creator<SecurityCodeModel>() {
        @Override
        public SecurityCodeModel createFromParcel(Parcel in) {
            return new SecurityCodeModel(in);
        }

        @Override
        public SecurityCodeModel[] newArray(int size) {
            return new SecurityCodeModel[size];
        }
    };

    private String verifyCode;

    public SecurityCodeModel() {}

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: super.writeToParcel comes first and verifyCode last, exactly as the
        // Parcel constructor reads them with super(in) and then readString.
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyCode);
    }

    protected SecurityCodeModel(Parcel in) {
        super(in);
        this.verifyCode = in.readString();
    }
}
