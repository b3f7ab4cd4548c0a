/*
 * Carries the area code and phone number into the password sign-in page as page parameters. They
 * are parcelled after the BaseViewParamsModel fields and restored through CREATOR.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Page parameters of the phone + password sign-in page: the area code and phone number typed on
 * the page before it.
 */
public class LoginViaPswParamModel extends BaseViewParamsModel {
    public static final Creator<LoginViaPswParamModel> CREATOR = new Creator<LoginViaPswParamModel>() {
        @Override
        public LoginViaPswParamModel createFromParcel(Parcel in) {
            return new LoginViaPswParamModel(in);
        }

        @Override
        public LoginViaPswParamModel[] newArray(int size) {
            return new LoginViaPswParamModel[size];
        }
    };

    private String areaCode;
    private String phoneNum;

    public LoginViaPswParamModel() {}

    /**
     * Passes the view trace and the request code to the base. areaCode and phoneNum stay null
     * until their setters are called.
     */
    public LoginViaPswParamModel(ViewTraceModel viewTraceModel, int requestCode) {
        super(viewTraceModel, requestCode);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base writes first, and the Parcel constructor calls super(in) before it reads
        // areaCode and then phoneNum. Any change to one side must be made to the other.
        super.writeToParcel(dest, flags);
        dest.writeString(this.areaCode);
        dest.writeString(this.phoneNum);
    }

    protected LoginViaPswParamModel(Parcel in) {
        super(in);
        this.areaCode = in.readString();
        this.phoneNum = in.readString();
    }
}
