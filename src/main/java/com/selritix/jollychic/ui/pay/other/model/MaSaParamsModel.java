/*
 * Carries two string identifiers, a fingerprint id and an org id, between Android components as a
 * Parcelable. The CREATOR rebuilds an instance through the protected Parcel constructor, which
 * must read the fields in the same order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class MaSaParamsModel extends BaseParcelableModel {

    /**
     * Android finds this static field by name when unparcelling, and it hands each parcel to the
     * Parcel constructor below.
     */
    public static final Parcelable.Creator<MaSaParamsModel> CREATOR = new Parcelable.Creator<MaSaParamsModel>() {
        @Override
        public MaSaParamsModel createFromParcel(Parcel in) {
            return new MaSaParamsModel(in);
        }

        @Override
        public MaSaParamsModel[] newArray(int size) {
            return new MaSaParamsModel[size];
        }
    };

    private String masaFingerprintId;//设备ID
    private String masaOrgId;//商户ID

    public MaSaParamsModel() {}

    public MaSaParamsModel(String masaFingerprintId, String masaOrgId) {
        this.masaFingerprintId = masaFingerprintId;
        this.masaOrgId = masaOrgId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format: fingerprint id first, then org id. Either may
        // be null, because writeString accepts null and readString returns it.
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
    }

    /**
     * Reads in exactly the write order; swapping these lines would silently exchange the two ids.
     */
    protected MaSaParamsModel(Parcel in) {
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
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
}
