/*
 * Groups country code entries under one first letter, so that AllAreaCodeBean can hold a list of
 * such sections. It parcels the letter and its entries without calling a base class.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * 地区码列表实体bean
 */
public class AreaCodeListBean extends BaseParcelableBean {
    private String firstAlpha;
    private List<AreaCodeBean> countryList;

    public String getFirstAlpha() {
        return firstAlpha;
    }

    public void setFirstAlpha(String firstAlpha) {
        this.firstAlpha = firstAlpha;
    }

    public List<AreaCodeBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<AreaCodeBean> countryList) {
        this.countryList = countryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstAlpha);
        dest.writeTypedList(this.countryList);
    }

    public AreaCodeListBean() {
    }

    protected AreaCodeListBean(Parcel in) {
        this.firstAlpha = in.readString();
        // createTypedArrayList returns null for a list written as null; otherwise it calls
        // AreaCodeBean.CREATOR once per element.
        this.countryList = in.createTypedArrayList(AreaCodeBean.CREATOR);
    }

    public static final Parcelable.Creator<AreaCodeListBean> CREATOR = new Parcelable.Creator<AreaCodeListBean>() {
        @Override
        public AreaCodeListBean createFromParcel(Parcel source) {
            return new AreaCodeListBean(source);
        }

        @Override
        public AreaCodeListBean[] newArray(int size) {
            return new AreaCodeListBean[size];
        }
    };
}
