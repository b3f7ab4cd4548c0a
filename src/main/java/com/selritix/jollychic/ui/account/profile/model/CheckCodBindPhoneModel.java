/*
 * Holds one integer flag from a remote response telling whether a phone is bound for cod. It
 * carries that flag through an Android Parcel after the base model's own data.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：检测手机号是否绑定cod
 */
public class CheckCodBindPhoneModel extends BaseRemoteModel {

    private int isPhoneBindCod;

    public int getIsPhoneBindCod() {
        return isPhoneBindCod;
    }

    public void setIsPhoneBindCod(int isPhoneBindCod) {
        this.isPhoneBindCod = isPhoneBindCod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields. The parcel constructor reads the base fields through
        // super(in) before reading this int, so changing the order on one side alone would shift
        // every read.
        dest.writeInt(this.isPhoneBindCod);
    }

    public CheckCodBindPhoneModel() {
    }

    /**
     * Used by CREATOR to rebuild the model, reading in exactly the order writeToParcel wrote.
     */
    protected CheckCodBindPhoneModel(Parcel in) {
        super(in);
        this.isPhoneBindCod = in.readInt();
    }

    public static final Parcelable.Creator<CheckCodBindPhoneModel> CREATOR = new Parcelable.Creator<CheckCodBindPhoneModel>() {
        @Override
        public CheckCodBindPhoneModel createFromParcel(Parcel source) {
            return new CheckCodBindPhoneModel(source);
        }

        @Override
        public CheckCodBindPhoneModel[] newArray(int size) {
            return new CheckCodBindPhoneModel[size];
        }
    };
}
