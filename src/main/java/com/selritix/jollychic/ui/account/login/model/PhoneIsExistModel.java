/*
 * Holds the server's answer on whether a phone number is registered and whether that account has a
 * password, as two int flags. The JSONField names bind the JSON keys "isExists" and "isPwdExist"
 * to the accessors. The model is Parcelable, with both flags written after the base fields.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 手机号是否存在的model
 */
public class PhoneIsExistModel extends BaseRemoteModel {

    private int isExists;
    private int isPwdExist;

    /**
     * The explicit name keeps the JSON key fixed even though a getter named isExists() with
     * another type also exists.
     */
    @JSONField(name = "isExists")
    public int getIsExists() {
        return isExists;
    }

    @JSONField(name = "isExists")
    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    @JSONField(name = "isPwdExist")
    public int getIsPwdExist() {
        return isPwdExist;
    }

    @JSONField(name = "isPwdExist")
    public void setIsPwdExist(int isPwdExist) {
        this.isPwdExist = isPwdExist;
    }

    /**
     * Only 1 means the number exists; any other value, including the default 0, gives false.
     */
    public boolean isExists() {
        return isExists == 1;
    }

    /**
     * Same rule for the password flag: true only when isPwdExist is 1.
     */
    public boolean isPwdExists() {
        return isPwdExist == 1;
    }

    public static final Creator<PhoneIsExistModel> CREATOR = new Creator<PhoneIsExistModel>() {
        @Override
        public PhoneIsExistModel createFromParcel(Parcel in) {
            return new PhoneIsExistModel(in);
        }

        @Override
        public PhoneIsExistModel[] newArray(int size) {
            return new PhoneIsExistModel[size];
        }
    };

    public PhoneIsExistModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here, isExists then isPwdExist, must match the reads in the Parcel
        // constructor.
        dest.writeInt(this.isExists);
        dest.writeInt(this.isPwdExist);
    }

    protected PhoneIsExistModel(Parcel in) {
        super(in);
        this.isExists = in.readInt();
        this.isPwdExist = in.readInt();
    }
}
