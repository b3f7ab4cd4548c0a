/*
 * Carries the recharge status text and integer error code of a reload card response, and moves
 * them across Android Parcels after the fields handled by BaseRemoteBean.
 */
package com.selritix.jollychic.data.entity.account.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class ReloadCardInfoBean extends BaseRemoteBean {

    private String rechargeStatus;//充值状态
    private int rechargeErrorCode;

    public ReloadCardInfoBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: base fields first through super, then
     * rechargeStatus, then rechargeErrorCode. Swapping any two reads would shift every later
     * value.
     */
    public ReloadCardInfoBean(Parcel in) {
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

    /**
     * The Android framework finds this creator by its name and uses it to rebuild instances from a
     * Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ReloadCardInfoBean> CREATOR = new Parcelable.Creator<ReloadCardInfoBean>() {
        @Override
        public ReloadCardInfoBean createFromParcel(Parcel in) {
            return new ReloadCardInfoBean(in);
        }

        @Override
        public ReloadCardInfoBean[] newArray(int size) {
            return new ReloadCardInfoBean[size];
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
