/*
 * Holds the server's answer on whether an email is already registered, as an int flag. It can be
 * passed through a Parcel, with the base fields written first and the flag after.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Description:Email是否已存在的Model类
 */
public class EmailIsExistModel extends BaseRemoteModel {
    public static final Creator<EmailIsExistModel> CREATOR = new Creator<EmailIsExistModel>() {
        @Override
        public EmailIsExistModel createFromParcel(Parcel in) {
            return new EmailIsExistModel(in);
        }

        @Override
        public EmailIsExistModel[] newArray(int size) {
            return new EmailIsExistModel[size];
        }
    };

    private int isExists;

    public EmailIsExistModel() {}

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    /**
     * Only the value 1 counts as existing; 0, 2 or -1 all give false.
     */
    public boolean isExist() {
        return isExists == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must be written after the base fields, because the Parcel constructor reads it back
        // at that position.
        dest.writeInt(this.isExists);
    }

    protected EmailIsExistModel(Parcel in) {
        super(in);
        this.isExists = in.readInt();
    }
}
