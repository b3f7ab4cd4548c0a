/*
 * Passes a UserLoginInfoModel to the screen that binds a mobile number, on top of the base view
 * parameters. The value is written as a nested Parcelable after the base fields and is read back
 * in the same order in the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class BindMobileParamsModel extends BaseViewParamsModel {
    public static final Creator<BindMobileParamsModel> CREATOR = new Creator<BindMobileParamsModel>() {
        @Override
        public BindMobileParamsModel createFromParcel(Parcel in) {
            return new BindMobileParamsModel(in);
        }

        @Override
        public BindMobileParamsModel[] newArray(int size) {
            return new BindMobileParamsModel[size];
        }
    };

    private UserLoginInfoModel userLoginInfoModel;

    public UserLoginInfoModel getUserLoginInfoModel() {
        return userLoginInfoModel;
    }

    public void setUserLoginInfoModel(UserLoginInfoModel userLoginInfoModel) {
        this.userLoginInfoModel = userLoginInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the object's class name, which is why reading it back needs
        // a class loader.
        dest.writeParcelable(this.userLoginInfoModel, flags);
    }

    /**
     * Leaves userLoginInfoModel null until setUserLoginInfoModel is called.
     */
    public BindMobileParamsModel() {}

    public BindMobileParamsModel(ViewTraceModel viewTraceModel, int launchMode) {
        super(viewTraceModel, launchMode);
    }

    protected BindMobileParamsModel(Parcel in) {
        super(in);
        // The class loader of UserLoginInfoModel is used to resolve the class name that
        // writeParcelable recorded; a null value written earlier reads back as null.
        this.userLoginInfoModel = in.readParcelable(UserLoginInfoModel.class.getClassLoader());
    }
}
