/*
 * Carries the parameters of a login through a third-party account: email, login type, alias,
 * gender, the external account id, a seq value and the name of the referring page. Callers fill it
 * with setters and pass it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must agree on field order, and CREATOR builds new instances from a parcel.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <br> ClassName:   SocialLoginParamModel
 * <br> Description:
 */

public class SocialLoginParamModel extends BaseParcelableModel {

    private String email;//Email
    /**
     * Like gender and seq, this int stays 0 until it is set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int loginType;//login type
    private String alias;//alias
    private int gender;//Sex
    private String socialAcountId;//Third party account id
    private int seq;//registCode
    private String refPageName;//page name

    /** Getter & Setter */

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public int getLoginType() {
        return loginType;
    }
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAlias() {
        return alias;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getGender() {
        return gender;
    }
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSocialAcountId() {
        return socialAcountId;
    }
    public void setSocialAcountId(String socialAcountId) {
        this.socialAcountId = socialAcountId;
    }

    public int getSeq() {
        return seq;
    }
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getRefPageName() {
        return refPageName;
    }
    public void setRefPageName(String refPageName) {
        this.refPageName = refPageName;
    }

    /** Constructor */

    public SocialLoginParamModel() {
    }

    /** Override */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved in the order email, loginType, alias, gender,
        // socialAcountId, seq, refPageName. The Parcel constructor reads this same sequence.
        dest.writeString(this.email);
        dest.writeInt(this.loginType);
        dest.writeString(this.alias);
        dest.writeInt(this.gender);
        dest.writeString(this.socialAcountId);
        dest.writeInt(this.seq);
        dest.writeString(this.refPageName);
    }

    /**
     * Mirrors writeToParcel step by step. Swapping any two reads shifts the stream; reading
     * loginType as a string, for example, would consume the wrong bytes for every field after it.
     */
    protected SocialLoginParamModel(Parcel in) {
        this.email = in.readString();
        this.loginType = in.readInt();
        this.alias = in.readString();
        this.gender = in.readInt();
        this.socialAcountId = in.readString();
        this.seq = in.readInt();
        this.refPageName = in.readString();
    }

    public static final Parcelable.Creator<SocialLoginParamModel> CREATOR = new Parcelable.Creator<SocialLoginParamModel>() {
        @Override
        public SocialLoginParamModel createFromParcel(Parcel source) {
            return new SocialLoginParamModel(source);
        }

        @Override
        public SocialLoginParamModel[] newArray(int size) {
            return new SocialLoginParamModel[size];
        }
    };
}
