/*
 * Carries the parameters for the security-code dialog: validCode is the code the dialog displays
 * and expects the user to type back, and userName is sent when a new code is requested. Both are
 * written as strings after the base dialog fields and read back in that order in the Parcel
 * constructor.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class SecurityParamsBundleModel extends BaseDialogParamsModel {

    public static final Creator<SecurityParamsBundleModel> CREATOR = new Creator<SecurityParamsBundleModel>() {
        @Override
        public SecurityParamsBundleModel createFromParcel(Parcel in) {
            return new SecurityParamsBundleModel(in);
        }

        @Override
        public SecurityParamsBundleModel[] newArray(int size) {
            return new SecurityParamsBundleModel[size];
        }
    };

    /**
     * The dialog sets its input length limit from this value's length.
     */
    private String validCode;
    private String userName;

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    /**
     * Both strings stay null until their setters are called.
     */
    public SecurityParamsBundleModel() {}

    public SecurityParamsBundleModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order, validCode then userName, must match the reads in the Parcel constructor
        // below.
        dest.writeString(this.validCode);
        dest.writeString(this.userName);

    }

    protected SecurityParamsBundleModel(Parcel in) {
        super(in);
        this.validCode = in.readString();
        this.userName = in.readString();
    }
}
