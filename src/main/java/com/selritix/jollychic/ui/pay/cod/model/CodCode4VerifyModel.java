/*
 * Holds the server's reply to a code check as one integer result on top of the base remote model,
 * and can be carried in a Parcel.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 展示层-验证短信响应的model
 */
public class CodCode4VerifyModel extends BaseRemoteModel {

    /**
     * A value of 1 means the code matched and 2 means no attempts are left; any other value is a
     * plain failure. The two helpers test exactly these values.
     */
    private int verifyResult;

    public static final Parcelable.Creator<CodCode4VerifyModel> CREATOR = new Parcelable.Creator<CodCode4VerifyModel>() {
        @Override
        public CodCode4VerifyModel createFromParcel(Parcel source) {
            return new CodCode4VerifyModel(source);
        }

        @Override
        public CodCode4VerifyModel[] newArray(int size) {
            return new CodCode4VerifyModel[size];
        }
    };

    public CodCode4VerifyModel() {
    }

    /**
     * Reads the base data first and then the result, in the same order that writeToParcel writes
     * them.
     */
    protected CodCode4VerifyModel(Parcel in) {
        super(in);
        this.verifyResult = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.verifyResult);
    }

    public boolean isVerifySuccess() {
        return verifyResult == 1;
    }

    public boolean isVerifyTimesOver() {
        return verifyResult == 2;
    }

    public int getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(int verifyResult) {
        this.verifyResult = verifyResult;
    }

}
