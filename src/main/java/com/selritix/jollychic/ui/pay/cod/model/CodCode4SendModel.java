/*
 * Holds the server's reply to a code-send request as four integer flags on top of the base remote
 * model, and can be carried in a Parcel. The presenter reads it only through the two boolean
 * helpers.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 展示层-发短信响应的model
 */

public class CodCode4SendModel extends BaseRemoteModel {

    private int sendEnable;
    private int verifyCodeLen;
    private int mobileStatus;
    private int sendStatus;

    /**
     * Standard Parcelable creator that rebuilds the model through the parcel constructor.
     */
    public static final Parcelable.Creator<CodCode4SendModel> CREATOR = new Parcelable.Creator<CodCode4SendModel>() {
        @Override
        public CodCode4SendModel createFromParcel(Parcel source) {
            return new CodCode4SendModel(source);
        }

        @Override
        public CodCode4SendModel[] newArray(int size) {
            return new CodCode4SendModel[size];
        }
    };

    public CodCode4SendModel() {
    }

    /**
     * The base data is read first, then the four flags in exactly the order that writeToParcel
     * writes them. Changing one order without the other would shift every value.
     */
    protected CodCode4SendModel(Parcel in) {
        super(in);
        this.sendEnable = in.readInt();
        this.verifyCodeLen = in.readInt();
        this.mobileStatus = in.readInt();
        this.sendStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sendEnable);
        dest.writeInt(this.verifyCodeLen);
        dest.writeInt(this.mobileStatus);
        dest.writeInt(this.sendStatus);
    }

    /**
     * Only the value 1 counts as a successful send; 0 and any other value are treated as failure.
     */
    public boolean isSendStatusSuccess() {
        return sendStatus == 1;
    }

    /**
     * A value of 1 means another send is allowed; after a failed send, the presenter passes this
     * flag to the view.
     */
    public boolean isSendEnable() {
        return sendEnable == 1;
    }

    public int getSendEnable() {
        return sendEnable;
    }

    public void setSendEnable(int sendEnable) {
        this.sendEnable = sendEnable;
    }

    public int getVerifyCodeLen() {
        return verifyCodeLen;
    }

    public void setVerifyCodeLen(int verifyCodeLen) {
        this.verifyCodeLen = verifyCodeLen;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

}
