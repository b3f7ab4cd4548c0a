/*
 * Holds a credit card payment's pay id, pay code, currency and two MaSa ids as a Parcelable that
 * extends BaseRemoteModel. Both the write side and the read side let the base class handle its
 * fields first, then the five fields in a fixed order. A new field must be added at the same place
 * on both sides. describeContents is not overridden in this class.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CreditPayInfoModel extends BaseRemoteModel {

    private int payId;

    private String payCode;

    private String currency;

    private String masaFingerprintId;

    private String masaOrgId;

    /**
     * Creates an empty instance for the setters to fill. The Parcel constructor is protected, so
     * code outside the package and its subclasses rebuilds instances through CREATOR.
     */
    public CreditPayInfoModel() {
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMasaFingerprintId() {
        return masaFingerprintId;
    }

    public void setMasaFingerprintId(String masaFingerprintId) {
        this.masaFingerprintId = masaFingerprintId;
    }

    public String getMasaOrgId() {
        return masaOrgId;
    }

    public void setMasaOrgId(String masaOrgId) {
        this.masaOrgId = masaOrgId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order is the parcel layout: payId, payCode, currency, masaFingerprintId, masaOrgId.
        // The constructor reads them back in exactly this sequence; if the orders differ, every
        // later value shifts into the wrong field.
        dest.writeInt(this.payId);
        dest.writeString(this.payCode);
        dest.writeString(this.currency);
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
    }

    protected CreditPayInfoModel(Parcel in) {
        super(in);
        // super(in) runs first, so the base class reads its own fields before these reads start.
        this.payId = in.readInt();
        this.payCode = in.readString();
        this.currency = in.readString();
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
    }

    public static final Parcelable.Creator<CreditPayInfoModel> CREATOR = new Parcelable.Creator<CreditPayInfoModel>() {
        @Override
        public CreditPayInfoModel createFromParcel(Parcel source) {
            return new CreditPayInfoModel(source);
        }

        @Override
        public CreditPayInfoModel[] newArray(int size) {
            return new CreditPayInfoModel[size];
        }
    };
}
