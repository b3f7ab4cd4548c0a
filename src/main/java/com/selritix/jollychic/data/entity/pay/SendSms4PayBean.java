/*
 * Carries the server reply to a request to send an SMS code for payment: a masked phone number, a
 * next-step flag and a send status. The superclass fields are parcelled first, then the three own
 * fields in a fixed order that the constructor repeats.
 */
package com.selritix.jollychic.data.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 请求发送验证码2（验证码发送）
 */
public class SendSms4PayBean extends BaseRemoteBean {

    public static final Parcelable.Creator<SendSms4PayBean> CREATOR = new Parcelable.Creator<SendSms4PayBean>() {
        @Override
        public SendSms4PayBean createFromParcel(Parcel source) {
            return new SendSms4PayBean(source);
        }

        @Override
        public SendSms4PayBean[] newArray(int size) {
            return new SendSms4PayBean[size];
        }
    };

    /**
     * 手机号
     */
    private String concealPhone;
    /**
     * 是否可以进行下一步
     */
    private int canDoNext;
    /**
     * 短信发送状态
     */
    private int sendStatus;

    public SendSms4PayBean() {
    }

    /**
     * Reads in the order writeToParcel writes: superclass data, then the phone string, then the
     * two ints; a change to one method must be made in the other.
     */
    protected SendSms4PayBean(Parcel in) {
        super(in);
        this.concealPhone = in.readString();
        this.canDoNext = in.readInt();
        this.sendStatus = in.readInt();
    }

    public String getConcealPhone() {
        return concealPhone;
    }

    public void setConcealPhone(String concealPhone) {
        this.concealPhone = concealPhone;
    }

    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * The string is written before the two ints, and canDoNext is written before sendStatus; the
     * constructor depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.concealPhone);
        dest.writeInt(this.canDoNext);
        dest.writeInt(this.sendStatus);
    }
}
