/*
 * Represents one row of the country-code picker, told apart by type. A letter-header row uses only
 * firstLetter. A country row carries id, ISO code, name, calling code, allowed phone lengths and a
 * first-number list. Unlike the other models here it extends BaseParcelableModel and writes no
 * super part to the Parcel. writeToParcel and the Parcel constructor must handle the eight fields
 * in the same order.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Area code model.
 */

public class AreaCodeModel extends BaseParcelableModel {

    /**
     * Display type: letter
     */
    public static final int FIRST_LETTER_TYPE = 0;

    /**
     * Display type area code
     */
    public static final int AREA_CODE_TYPE = 1;

    /** Country id. **/
    private int regionId;

    /** Country countryCode. */
    private String isoCode;

    /** Country name. */
    private String countryName;

    /** Country phone countryCode. */
    private int countryPhoneCode;

    /** Phone length. */
    private List<Integer> phoneLength;

    /** First letter. */
    private String firstLetter;

    /**
     * AreaCodeModel type
     * 0= first letter
     * 1= area code
     */
    private int type;

    /**
     * Set only by GetAreaCodeMapper for the default entry; rows built by AreaCodeListMapper leave
     * it null.
     */
    private List<Integer> firstNum;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<Integer> getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(List<Integer> phoneLength) {
        this.phoneLength = phoneLength;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public int getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(int countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public List<Integer> getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(List<Integer> firstNum) {
        this.firstNum = firstNum;
    }


    /**
     * A new instance has type 0, which equals FIRST_LETTER_TYPE, so it counts as a header until
     * setType is called. The default entry built in GetAreaCodeMapper.transAreaModel never sets
     * type, so isFirstLetterType is true for it.
     */
    public AreaCodeModel() {

    }

    /** What kind of special object are included in the object, For example, something related to the file description.*/
    @Override
    public int describeContents() {
        return 0;
    }

    /** Write data to Parcel. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.isoCode);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryPhoneCode);
        // writeList tags each element with its type, and readList later uses those tags to restore
        // the values.
        dest.writeList(this.phoneLength);
        dest.writeString(this.firstLetter);
        // type is written after firstLetter and before firstNum; the constructor reads it at the
        // same spot.
        dest.writeInt(this.type);
        dest.writeList(this.firstNum);
    }

    /** Restores the object from a Parcel. */
    protected AreaCodeModel(Parcel in) {
        this.regionId = in.readInt();
        this.isoCode = in.readString();
        this.countryName = in.readString();
        this.countryPhoneCode = in.readInt();
        // A fresh list is created before readList fills it, so a list that was null when written
        // reads back as an empty list.
        this.phoneLength = new ArrayList<>();
        in.readList(this.phoneLength, Integer.class.getClassLoader());
        this.firstLetter = in.readString();
        // Restores whether the row is a header or a country, in the position it was written.
        this.type = in.readInt();
        // firstNum gets the same treatment as phoneLength: after a round trip it is empty rather
        // than null.
        this.firstNum = new ArrayList<>();
        in.readList(this.firstNum, Integer.class.getClassLoader());
    }
    /** Define to create a static field CREATOR for the object. */
    public static final Parcelable.Creator<AreaCodeModel> CREATOR = new Parcelable.Creator<AreaCodeModel>() {
        // Android uses this static field to rebuild instances through the protected Parcel
        // constructor, including inside AllAreaCodeModel's typed list.
        @Override
        public AreaCodeModel createFromParcel(Parcel source) {
            return new AreaCodeModel(source);
        }

        @Override
        public AreaCodeModel[] newArray(int size) {
            return new AreaCodeModel[size];
        }
    };


    /** Whether this item is a first letter header. */
    public boolean isFirstLetterType() {
        // Any type other than 0 counts as not a header, so GetAreaCodeMapper collects letters only
        // from rows set to FIRST_LETTER_TYPE.
        return type == FIRST_LETTER_TYPE;
    }

}
