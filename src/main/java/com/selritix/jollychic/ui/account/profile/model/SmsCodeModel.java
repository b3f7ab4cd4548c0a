/*
 * Carries the two integer results of an SMS code request, canDoNext and sendStatus, and moves them
 * through a Parcel after the base model's own fields. isCanDoNext and isSendSuccess are true only
 * when the stored value is exactly 1, so 0, 2 or a negative value all read as false.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SmsCodeModel extends BaseRemoteModel {

    private int canDoNext;
    private int sendStatus;

    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    public boolean isSendSuccess() {
        return this.sendStatus == 1;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public boolean isCanDoNext() {
        return canDoNext == 1;
    }

    public static final Parcelable.Creator<SmsCodeModel> CREATOR = new Parcelable.Creator<SmsCodeModel>() {

        @Override
        public SmsCodeModel createFromParcel(Parcel in) {
            return new SmsCodeModel(in);
        }

        @Override
        public SmsCodeModel[] newArray(int size) {
            return new SmsCodeModel[size];
        }
    };

    public SmsCodeModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: base fields first, then canDoNext, then
        // sendStatus. Swapping either pair would give each field the other's value on read.
        super.writeToParcel(dest, flags);

        dest.writeInt(canDoNext);
        dest.writeInt(sendStatus);
    }

    protected SmsCodeModel(Parcel in) {
        super(in);

        canDoNext = in.readInt();
        sendStatus = in.readInt();
    }
}
