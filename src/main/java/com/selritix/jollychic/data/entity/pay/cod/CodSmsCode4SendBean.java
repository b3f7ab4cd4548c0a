/*
 * Holds the server reply to a check on whether an SMS verification code should be sent, together
 * with the code length, phone verification state and send status. All four values are plain ints,
 * so a missing JSON field leaves 0. The superclass is parcelled first, then the four ints in a
 * fixed order.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 请求发送验证码1（是否向手机发送验证码）实体类
 */
public class CodSmsCode4SendBean extends BaseRemoteBean {

    public static final Parcelable.Creator<CodSmsCode4SendBean> CREATOR = new Parcelable.Creator<CodSmsCode4SendBean>() {
        @Override
        public CodSmsCode4SendBean createFromParcel(Parcel source) {
            return new CodSmsCode4SendBean(source);
        }

        @Override
        public CodSmsCode4SendBean[] newArray(int size) {
            return new CodSmsCode4SendBean[size];
        }
    };
    /**
     * 是否需要发送验证码
     */
    private int sendEabled;
    /**
     * 验证码位数
     */
    private int verifyCodeLen;
    /**
     * 手机认证状态
     */
    private int mobileStauts;
    /**
     * 短信发送状态
     */
    private int sendStatus;

    public int getSendEabled() {
        return sendEabled;
    }

    public void setSendEabled(int sendEabled) {
        this.sendEabled = sendEabled;
    }

    public int getVerifyCodeLen() {
        return verifyCodeLen;
    }

    public void setVerifyCodeLen(int verifyCodeLen) {
        this.verifyCodeLen = verifyCodeLen;
    }

    public int getMobileStauts() {
        return mobileStauts;
    }

    public void setMobileStauts(int mobileStauts) {
        this.mobileStauts = mobileStauts;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Writes sendEabled, verifyCodeLen, mobileStauts and sendStatus in that order after the
     * superclass, matching the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sendEabled);
        dest.writeInt(this.verifyCodeLen);
        dest.writeInt(this.mobileStauts);
        dest.writeInt(this.sendStatus);
    }

    public CodSmsCode4SendBean() {
    }

    /**
     * Four consecutive readInt calls; writing or reading them in a different order would silently
     * swap the values, since all share one type.
     */
    protected CodSmsCode4SendBean(Parcel in) {
        super(in);
        this.sendEabled = in.readInt();
        this.verifyCodeLen = in.readInt();
        this.mobileStauts = in.readInt();
        this.sendStatus = in.readInt();
    }
}
