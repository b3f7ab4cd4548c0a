/*
 * Holds one card family's instalment offer, made of the family name and its list of instalment
 * options, as a Parcelable that can pass between Android components. writeToParcel writes the
 * BaseRemoteModel part first, then the name, then the typed list. The Parcel constructor reads
 * them back in that same order. The is…Card checks compare the name with fixed strings.
 */
package com.selritix.jollychic.ui.pay.credit.model.instalment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class InstalmentInfoModel extends BaseRemoteModel {

    public InstalmentInfoModel() {
    }

    /**
     * Read by every is…Card check; it may be null if no name was set.
     */
    private String cardFamilyName;
    private ArrayList<InstalmentOptionModel> installmentPrices;

    public String getCardFamilyName() {
        return cardFamilyName;
    }

    public void setCardFamilyName(String cardFamilyName) {
        this.cardFamilyName = cardFamilyName;
    }

    public ArrayList<InstalmentOptionModel> getInstallmentPrices() {
        return installmentPrices;
    }

    public void setInstallmentPrices(ArrayList<InstalmentOptionModel> installmentPrices) {
        this.installmentPrices = installmentPrices;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first, because the Parcel constructor calls super(in) before
        // it reads the name and list.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardFamilyName);
        dest.writeTypedList(this.installmentPrices);
    }

    protected InstalmentInfoModel(Parcel in) {
        super(in);
        this.cardFamilyName = in.readString();
        // This needs the element CREATOR to rebuild each InstalmentOptionModel from the typed list
        // written by writeToParcel.
        this.installmentPrices = in.createTypedArrayList(InstalmentOptionModel.CREATOR);
    }

    public static final Parcelable.Creator<InstalmentInfoModel> CREATOR = new Parcelable.Creator<InstalmentInfoModel>() {
        @Override
        public InstalmentInfoModel createFromParcel(Parcel source) {
            return new InstalmentInfoModel(source);
        }

        @Override
        public InstalmentInfoModel[] newArray(int size) {
            return new InstalmentInfoModel[size];
        }
    };

    /**
     * Each check calls equals on the literal, so a null name gives false instead of throwing. The
     * match is exact and case-sensitive, so "world" is not a World card.
     */
    public boolean isWorldCard() {
        return "World".equals(cardFamilyName);
    }

    public boolean isBonusCard() {
        return "Bonus".equals(cardFamilyName);
    }

    public boolean isMaximumCard() {
        return "Maximum".equals(cardFamilyName);
    }

    public boolean isAxessCard() {
        return "Axess".equals(cardFamilyName);
    }

    public boolean isCardfinansCard() {
        return "Cardfinans".equals(cardFamilyName);
    }

    public boolean isParafCard() {
        return "Paraf".equals(cardFamilyName);
    }
}
