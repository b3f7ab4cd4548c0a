/*
 * Holds the server reply to an SMS code check: one int result on top of the common remote-response
 * fields. The superclass is parcelled first, then the result.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 验证验证码是否正确 实体类
 */
public class CodSmsCode4VerifyBean extends BaseRemoteBean {

    public static final Parcelable.Creator<CodSmsCode4VerifyBean> CREATOR = new Parcelable.Creator<CodSmsCode4VerifyBean>() {
        @Override
        public CodSmsCode4VerifyBean createFromParcel(Parcel source) {
            return new CodSmsCode4VerifyBean(source);
        }

        @Override
        public CodSmsCode4VerifyBean[] newArray(int size) {
            return new CodSmsCode4VerifyBean[size];
        }
    };
    /**
     * 验证码校验结果
     */
    private int verifyResult;

    public int getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(int verifyResult) {
        this.verifyResult = verifyResult;
    }

    /**
     * The superclass must be written first because the Parcel constructor calls super(in) before
     * reading verifyResult.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.verifyResult);
    }

    public CodSmsCode4VerifyBean() {
    }

    /**
     * Reads the result after the superclass data, matching writeToParcel.
     */
    protected CodSmsCode4VerifyBean(Parcel in) {
        super(in);
        this.verifyResult = in.readInt();
    }
}
