/*
 * Carries a COD order's system audit message and a flag for the manual audit button, and parcels
 * its own two fields after BaseRemoteModel's data.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <p>Description:COD订单审核结果<br/>
 */
public class CodAuditResultModel extends BaseRemoteModel {

    public static final Parcelable.Creator<CodAuditResultModel> CREATOR = new Parcelable.Creator<CodAuditResultModel>() {
        @Override
        public CodAuditResultModel createFromParcel(Parcel in) {
            return new CodAuditResultModel(in);
        }

        @Override
        public CodAuditResultModel[] newArray(int size) {
            return new CodAuditResultModel[size];
        }
    };

    private String sysAuditResultMsg;// 系统审核结果文字提示
    private int isShowAuditButton;// 是否显示人工审核按钮 >=1:显示 0:不显示

    public String getSysAuditResultMsg() {
        return sysAuditResultMsg;
    }

    public void setSysAuditResultMsg(String sysAuditResultMsg) {
        this.sysAuditResultMsg = sysAuditResultMsg;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }


    /**
     * The parent's data is written first, so the Parcel constructor must call super(in) before
     * reading sysAuditResultMsg and then isShowAuditButton, in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(sysAuditResultMsg);
        dest.writeInt(isShowAuditButton);
    }

    /**
     * Leaves the message null and isShowAuditButton at 0, which by the field's note means the
     * button is hidden.
     */
    public CodAuditResultModel() {
    }

    protected CodAuditResultModel(Parcel in) {
        super(in);
        this.sysAuditResultMsg = in.readString();
        this.isShowAuditButton = in.readInt();
    }

}
