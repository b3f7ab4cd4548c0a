/*
 * Holds eight string values received as a remote model, on top of the BaseRemoteModel fields, and
 * makes them parcelable. The accessors only store and return the strings; nothing here builds,
 * checks or signs them. The parcel order is the parent's fields first, then the eight strings in
 * the order writeToParcel uses, which the Parcel constructor repeats exactly.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class PrepareJollyPaySdkModel extends BaseRemoteModel {

    private String partnerId;
    private String bizContent;
    private String sign;
    private String signType;
    private String language;
    private String companyOrPersonal;
    private String highRisk;
    private String h5Callback;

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

    public String getCompanyOrPersonal() {
        return companyOrPersonal;
    }

    public void setCompanyOrPersonal(String companyOrPersonal) {
        this.companyOrPersonal = companyOrPersonal;
    }

    public String getH5Callback() {
        return h5Callback;
    }

    public void setH5Callback(String h5Callback) {
        this.h5Callback = h5Callback;
    }

    public String getHighRisk() {
        return highRisk;
    }

    public void setHighRisk(String highRisk) {
        this.highRisk = highRisk;
    }

    /**
     * Leaves all eight strings null until their setters run or a parcel is read.
     */
    public PrepareJollyPaySdkModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must stay first, matching super(in) as the first step of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.partnerId);
        dest.writeString(this.bizContent);
        dest.writeString(this.sign);
        dest.writeString(this.signType);
        dest.writeString(this.language);
        dest.writeString(this.companyOrPersonal);
        // highRisk is written before h5Callback even though their accessors are declared the other
        // way round; only this write order, mirrored by the reads, defines the format.
        dest.writeString(this.highRisk);
        dest.writeString(this.h5Callback);
    }

    protected PrepareJollyPaySdkModel(Parcel in) {
        super(in);
        this.partnerId = in.readString();
        this.bizContent = in.readString();
        this.sign = in.readString();
        this.signType = in.readString();
        this.language = in.readString();
        this.companyOrPersonal = in.readString();
        // Read in the same slot it was written, before h5Callback; swapping these two lines alone
        // would swap the two values.
        this.highRisk = in.readString();
        this.h5Callback = in.readString();
    }

    /**
     * Used by the framework to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PrepareJollyPaySdkModel> CREATOR = new Parcelable.Creator<PrepareJollyPaySdkModel>() {
        @Override
        public PrepareJollyPaySdkModel createFromParcel(Parcel source) {
            return new PrepareJollyPaySdkModel(source);
        }

        @Override
        public PrepareJollyPaySdkModel[] newArray(int size) {
            return new PrepareJollyPaySdkModel[size];
        }
    };
}
