/*
 * Describes one country entry for phone input: ISO code, name, dialing code, region id, and two
 * integer lists named phoneLength and firstNum. Neither writeToParcel nor the Parcel constructor
 * calls the base class. Instances travel inside AreaCodeListBean lists and as the current field of
 * AllAreaCodeBean.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeBean extends BaseParcelableBean {

    private String isoCode;
    private String countryName;
    /**
     * Kept as an int, so a dialing code cannot hold a leading zero.
     */
    private int countryPhoneCode;
    private int regionId;

    private List<Integer> phoneLength;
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

    public List<Integer> getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(List<Integer> firstNum) {
        this.firstNum = firstNum;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public AreaCodeBean() {
    }

    public int getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(int countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.isoCode);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryPhoneCode);
        // writeList stores each Integer with its type tag, and records a null list as a length of
        // -1.
        dest.writeList(this.phoneLength);
        dest.writeList(this.firstNum);
    }

    protected AreaCodeBean(Parcel in) {
        this.regionId = in.readInt();
        this.isoCode = in.readString();
        this.countryName = in.readString();
        this.countryPhoneCode = in.readInt();
        // The lists are created before readList fills them. After this constructor, phoneLength
        // and firstNum are therefore never null, even if they were null when written.
        this.phoneLength = new ArrayList<Integer>();
        in.readList(this.phoneLength, Integer.class.getClassLoader());
        this.firstNum = new ArrayList<Integer>();
        in.readList(this.firstNum, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AreaCodeBean> CREATOR = new Parcelable.Creator<AreaCodeBean>() {
        @Override
        public AreaCodeBean createFromParcel(Parcel source) {
            return new AreaCodeBean(source);
        }

        @Override
        public AreaCodeBean[] newArray(int size) {
            return new AreaCodeBean[size];
        }
    };
}
