/*
 * Pairs a phone number with a bind flag, where 0 means not bound and 1 means bound. Both are
 * parceled after the base model's data.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：手机是否绑定
 */
public class PhoneBindCodModel extends BaseRemoteModel {

    /**
     * 手机号
     **/
    private String phoneNum;
    /**
     * 0：未绑定；1：已绑定
     **/
    private int isPhoneBindCod;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Returns the raw int, not a boolean, so callers compare it to 1 themselves to test for a
     * bound phone.
     */
    public int getIsPhoneBindCod() {
        return isPhoneBindCod;
    }

    public void setIsPhoneBindCod(int isPhoneBindCod) {
        this.isPhoneBindCod = isPhoneBindCod;
    }

    public PhoneBindCodModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int is written before the string, the reverse of declaration order. The parcel
        // constructor reads isPhoneBindCod first and phoneNum second to match.
        dest.writeInt(this.isPhoneBindCod);
        dest.writeString(this.phoneNum);
    }

    protected PhoneBindCodModel(Parcel in) {
        super(in);
        this.isPhoneBindCod = in.readInt();
        this.phoneNum = in.readString();
    }

    public static final Parcelable.Creator<PhoneBindCodModel> CREATOR = new Parcelable.Creator<PhoneBindCodModel>() {
        @Override
        public PhoneBindCodModel createFromParcel(Parcel source) {
            return new PhoneBindCodModel(source);
        }

        @Override
        public PhoneBindCodModel[] newArray(int size) {
            return new PhoneBindCodModel[size];
        }
    };
}
