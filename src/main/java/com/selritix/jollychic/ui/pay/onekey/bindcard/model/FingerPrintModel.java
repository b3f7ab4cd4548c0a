/*
 * Parcelable model for two string ids used in fingerprinting, on top of the fields handled by
 * BaseRemoteModel. Writing and reading both handle the superclass fields first and then these two
 * strings in the same order, which the two sides must keep matched.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class FingerPrintModel extends BaseRemoteModel {

    private String masaFingerprintId;
    private String masaOrgId;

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

    public FingerPrintModel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Superclass fields go first, so that the constructor's super(source) consumes them before
        // the two strings are read.
        super.writeToParcel(parcel, i);
        parcel.writeString(masaFingerprintId);
        parcel.writeString(masaOrgId);
    }

    protected FingerPrintModel(Parcel source) {
        super(source);
        // Read order must match the write order: fingerprint id first, then org id.
        masaFingerprintId = source.readString();
        masaOrgId = source.readString();
    }

    public static final Parcelable.Creator<FingerPrintModel> CREATOR = new Parcelable.Creator<FingerPrintModel>() {

        @Override
        public FingerPrintModel createFromParcel(Parcel source) {
            return new FingerPrintModel(source);
        }

        @Override
        public FingerPrintModel[] newArray(int size) {
            return new FingerPrintModel[size];
        }
    };
}
