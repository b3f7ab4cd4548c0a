/*
 * Holds the result of redeeming a reload pin, a status string and an integer error code, and
 * carries it between components as a Parcelable. The parcel holds the base class's data first,
 * then these two fields, and reading follows the same order as writing.
 */
package com.selritix.jollychic.ui.account.other.reload.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Description:充值pin码返回信息实体类
 */

public class ReloadCardInfoModel extends BaseRemoteModel {

    private String rechargeStatus;
    /**
     * Stays 0 until it is set, since int fields default to zero.
     */
    private int rechargeErrorCode;

    public ReloadCardInfoModel() {
        super();
    }

    public ReloadCardInfoModel(Parcel in) {
        // The base fields are read first, then rechargeStatus, then rechargeErrorCode, mirroring
        // writeToParcel exactly; reordering either side puts values into the wrong fields.
        super(in);
        rechargeStatus = in.readString();
        rechargeErrorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rechargeStatus);
        dest.writeInt(rechargeErrorCode);
    }

    public static final Parcelable.Creator<ReloadCardInfoModel> CREATOR
            = new Parcelable.Creator<ReloadCardInfoModel>() {
        @Override
        public ReloadCardInfoModel createFromParcel(Parcel in) {
            return new ReloadCardInfoModel(in);
        }
        @Override
        public ReloadCardInfoModel[] newArray(int size) {
            return new ReloadCardInfoModel[size];
        }
    };

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public int getRechargeErrorCode() {
        return rechargeErrorCode;
    }

    public void setRechargeErrorCode(int rechargeErrorCode) {
        this.rechargeErrorCode = rechargeErrorCode;
    }
}
