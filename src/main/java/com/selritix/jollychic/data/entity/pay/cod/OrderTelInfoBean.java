/*
 * Holds phone number details for an order: a country code, a prefix, the number, and two integer
 * lists of allowed lengths and allowed first values. It is Parcelable without any superclass data,
 * writing the three strings and then the two lists. The Parcel constructor reads them back in the
 * same order.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号码相关信息
 */
public class OrderTelInfoBean extends BaseParcelableBean {

    public static final Parcelable.Creator<OrderTelInfoBean> CREATOR = new Parcelable.Creator<OrderTelInfoBean>() {
        @Override
        public OrderTelInfoBean createFromParcel(Parcel source) {
            return new OrderTelInfoBean(source);
        }

        @Override
        public OrderTelInfoBean[] newArray(int size) {
            return new OrderTelInfoBean[size];
        }
    };
    private String countryCode;
    private String telNumPrefix;
    private String telNum;
    /**
     * Integer values parcelled with writeList, which tags each element with its type.
     */
    private List<Integer> telNumLenValues;
    private List<Integer> telNumFirstValues;

    public OrderTelInfoBean() {
    }

    /**
     * Each list is created before reading, so a list written as null is read back empty, not null.
     */
    protected OrderTelInfoBean(Parcel in) {
        this.countryCode = in.readString();
        this.telNumPrefix = in.readString();
        this.telNum = in.readString();
        this.telNumLenValues = new ArrayList<>();
        // The Integer class loader is enough here, because writeList stores boxed integers as a
        // primitive type tag.
        in.readList(this.telNumLenValues, Integer.class.getClassLoader());
        this.telNumFirstValues = new ArrayList<>();
        in.readList(this.telNumFirstValues, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first and the two lists follow, length values before first values; the
        // constructor must match this order.
        dest.writeString(this.countryCode);
        dest.writeString(this.telNumPrefix);
        dest.writeString(this.telNum);
        dest.writeList(this.telNumLenValues);
        dest.writeList(this.telNumFirstValues);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTelNumPrefix() {
        return telNumPrefix;
    }

    public void setTelNumPrefix(String telNumPrefix) {
        this.telNumPrefix = telNumPrefix;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public List<Integer> getTelNumLenValues() {
        return telNumLenValues;
    }

    public void setTelNumLenValues(List<Integer> telNumLenValues) {
        this.telNumLenValues = telNumLenValues;
    }

    public List<Integer> getTelNumFirstValues() {
        return telNumFirstValues;
    }

    public void setTelNumFirstValues(List<Integer> telNumFirstValues) {
        this.telNumFirstValues = telNumFirstValues;
    }
}
