/*
 * Holds the result of an SMS send request during payment: a concealPhone string and two integer
 * codes. isSendSuccess and isCanDoNext turn each code into a boolean. It extends a remote model
 * base, so parcelling writes and reads the superclass state first, then these three fields in a
 * fixed order.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SendSms4PayModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SendSms4PayModel> CREATOR = new Parcelable.Creator<SendSms4PayModel>() {
        @Override
        public SendSms4PayModel createFromParcel(Parcel in) {
            return new SendSms4PayModel(in);
        }

        @Override
        public SendSms4PayModel[] newArray(int size) {
            return new SendSms4PayModel[size];
        }
    };

    private String concealPhone;
    private int canDoNext;
    private int sendStatus;

    public SendSms4PayModel() {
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
     * Only a status of exactly 1 counts as success; 0, negatives and every other value give false.
     */
    public boolean isSendSuccess() {
        return sendStatus == 1;
    }

    /**
     * Same rule as the send status: only a value of 1 allows the next step.
     */
    public boolean isCanDoNext() {
        return canDoNext == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class data must come before this class's fields, to match super(in) in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.concealPhone);
        dest.writeInt(this.canDoNext);
        dest.writeInt(this.sendStatus);
    }

    protected SendSms4PayModel(Parcel in) {
        super(in);
        this.concealPhone = in.readString();
        this.canDoNext = in.readInt();
        this.sendStatus = in.readInt();
    }

}
