/*
 * Describes the phone rule of one country for checkout and parcels it field by field.
 * writeToParcel and the Parcel constructor must follow the same order: an int, two strings, an
 * int, a string and then a list. phoneLength holds a single length while phoneLengths holds a list
 * of them, and the class keeps no link between the two.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Phone number rule of a country: dialling code (isoCode) and the allowed number lengths.
 */
public class PhoneRuleModel extends BaseParcelableModel {

    private int countryId;
    private String countryName;
    private String isoCode;
    private int phoneLength;
    private String shortCountryName;
    /**
     * Boxed Integers, parcelled with writeList so that each element carries its own type tag.
     */
    private List<Integer> phoneLengths;

    public PhoneRuleModel() {
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    public List<Integer> getPhoneLengths() {
        return phoneLengths;
    }

    public void setPhoneLengths(List<Integer> phoneLengths) {
        this.phoneLengths = phoneLengths;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.isoCode);
        dest.writeInt(this.phoneLength);
        dest.writeString(this.shortCountryName);
        // A null list is written as a negative count, and a list of three lengths is written as
        // the count 3 followed by three tagged values.
        dest.writeList(this.phoneLengths);
    }

    protected PhoneRuleModel(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.isoCode = in.readString();
        this.phoneLength = in.readInt();
        this.shortCountryName = in.readString();
        // The list is created before readList because readList only adds to an existing list. With
        // the negative count that a null list leaves, no element is added, so a null phoneLengths
        // comes back as an empty list.
        this.phoneLengths = new ArrayList<>();
        // Integer's class loader is passed because the elements are typed as Integer.
        in.readList(this.phoneLengths, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PhoneRuleModel> CREATOR = new Parcelable.Creator<PhoneRuleModel>() {
        @Override
        public PhoneRuleModel createFromParcel(Parcel source) {
            return new PhoneRuleModel(source);
        }

        @Override
        public PhoneRuleModel[] newArray(int size) {
            return new PhoneRuleModel[size];
        }
    };
}
