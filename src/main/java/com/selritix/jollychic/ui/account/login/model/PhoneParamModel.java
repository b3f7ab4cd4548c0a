/*
 * Carries the state of a phone-number step between screens: country number, phone number, whether
 * the number exists, a use type and a user id, on top of the base view parameters. Every field is
 * written in writeToParcel and read back in the Parcel constructor in exactly the same order.
 * Changing a type or the order in one place without the other shifts every value read after it.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class PhoneParamModel extends BaseViewParamsModel {
    public static final Creator<PhoneParamModel> CREATOR = new Creator<PhoneParamModel>() {
        @Override
        public PhoneParamModel createFromParcel(Parcel in) {
            return new PhoneParamModel(in);
        }

        @Override
        public PhoneParamModel[] newArray(int size) {
            return new PhoneParamModel[size];
        }
    };

    private String countryNumber;
    private String phoneNum;
    private boolean isExists;
    private int useType;
    private int userId;

    /**
     * Strings start as null, the flag as false and the ints as 0.
     */
    public PhoneParamModel() {}

    public PhoneParamModel(ViewTraceModel viewTraceModel, int launchMode) {
        super(viewTraceModel, launchMode);
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryNumber);
        dest.writeString(this.phoneNum);
        dest.writeByte(this.isExists ? (byte) 1 : (byte) 0);
        // useType and userId are plain ints with no range check here, so any value written reads
        // back unchanged.
        dest.writeInt(this.useType);
        dest.writeInt(this.userId);
    }

    protected PhoneParamModel(Parcel in) {
        super(in);
        this.countryNumber = in.readString();
        this.phoneNum = in.readString();
        this.isExists = in.readByte() != 0;
        this.useType = in.readInt();
        this.userId = in.readInt();
    }
}
