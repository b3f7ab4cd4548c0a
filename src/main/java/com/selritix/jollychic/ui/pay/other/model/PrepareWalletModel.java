/*
 * Holds the parameters the server prepares for opening the wallet and carries them in a Parcel.
 * The five strings travel after the BaseRemoteModel fields in the order partnerId, bizContent,
 * sign, signType, language, and the protected constructor reads them back in that same order. Any
 * of them may be null, since Parcel's writeString and readString carry null through unchanged.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Signed start data of the wallet SDK, as the server prepares it for the signed-in user.
 */
public class PrepareWalletModel extends BaseRemoteModel {

    public static final Parcelable.Creator<PrepareWalletModel> CREATOR = new Parcelable.Creator<PrepareWalletModel>() {
        @Override
        public PrepareWalletModel createFromParcel(Parcel in) {
            return new PrepareWalletModel(in);
        }

        @Override
        public PrepareWalletModel[] newArray(int size) {
            return new PrepareWalletModel[size];
        }
    };

    private String partnerId;
    private String bizContent;
    /**
     * sign and signType are only stored and returned here; nothing in this class checks them
     * against bizContent.
     */
    private String sign;
    private String signType;
    private String language;

    public PrepareWalletModel() {
    }

    protected PrepareWalletModel(Parcel in) {
        // All five fields are strings, so a change in the read order would not fail; it would
        // silently shift values from one field to the next.
        super(in);
        this.partnerId = in.readString();
        this.bizContent = in.readString();
        this.sign = in.readString();
        this.signType = in.readString();
        this.language = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.partnerId);
        dest.writeString(this.bizContent);
        dest.writeString(this.sign);
        dest.writeString(this.signType);
        dest.writeString(this.language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
