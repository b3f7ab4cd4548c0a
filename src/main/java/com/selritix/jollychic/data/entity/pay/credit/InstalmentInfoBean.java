/*
 * Carries the instalment plans offered for one card family: a family name and a list of
 * InstalmentOptionBean plans. It is Parcelable. writeToParcel writes the parent's fields, then the
 * name, then the list, and the Parcel constructor reads them back in exactly that order. CREATOR
 * is the entry point Android uses to rebuild it.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Instalment information
 */

public class InstalmentInfoBean extends BaseRemoteBean {

    private String cardFamilyName;
    private ArrayList<InstalmentOptionBean> installmentPrices;

    public String getCardFamilyName() {
        return cardFamilyName;
    }

    public void setCardFamilyName(String cardFamilyName) {
        this.cardFamilyName = cardFamilyName;
    }

    public ArrayList<InstalmentOptionBean> getInstallmentPrices() {
        return installmentPrices;
    }

    public void setInstallmentPrices(ArrayList<InstalmentOptionBean> installmentPrices) {
        this.installmentPrices = installmentPrices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardFamilyName);
        // Each element is flattened through its own writeToParcel. A null list is written as a
        // marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.installmentPrices);
    }

    public InstalmentInfoBean() {
    }

    protected InstalmentInfoBean(Parcel in) {
        super(in);
        this.cardFamilyName = in.readString();
        this.installmentPrices = in.createTypedArrayList(InstalmentOptionBean.CREATOR);
    }

    public static final Parcelable.Creator<InstalmentInfoBean> CREATOR = new Parcelable.Creator<InstalmentInfoBean>() {
        @Override
        public InstalmentInfoBean createFromParcel(Parcel source) {
            return new InstalmentInfoBean(source);
        }

        @Override
        public InstalmentInfoBean[] newArray(int size) {
            return new InstalmentInfoBean[size];
        }
    };
}
