/*
 * Carries an origin type and an optional deep-link string into the login screen, on top of the
 * base view parameters. The Parcel layout is the base fields, then originType as an int, then
 * deepLinkStr as a string. The Parcel constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class LoginParamsModel extends BaseViewParamsModel {
    public static final Creator<LoginParamsModel> CREATOR = new Creator<LoginParamsModel>() {
        @Override
        public LoginParamsModel createFromParcel(Parcel in) {
            return new LoginParamsModel(in);
        }

        @Override
        public LoginParamsModel[] newArray(int size) {
            return new LoginParamsModel[size];
        }
    };

    private int originType;
    private String deepLinkStr;

    /**
     * originType defaults to 0 and deepLinkStr to null with this constructor.
     */
    public LoginParamsModel() {}

    /**
     * The deep link is not a constructor argument; set it afterwards with setDeepLinkStr.
     */
    public LoginParamsModel(ViewTraceModel viewTraceModel, int launchMode, int originType) {
        super(viewTraceModel, launchMode);
        this.originType = originType;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public String getDeepLinkStr() {
        return deepLinkStr;
    }

    public void setDeepLinkStr(String deepLinkStr) {
        this.deepLinkStr = deepLinkStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.originType);
        // A null deepLinkStr is written as null and reads back as null.
        dest.writeString(this.deepLinkStr);
    }

    protected LoginParamsModel(Parcel in) {
        super(in);
        this.originType = in.readInt();
        this.deepLinkStr = in.readString();
    }
}
