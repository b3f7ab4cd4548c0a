/*
 * Holds one order phone entry (country code, number, prefix, allowed lengths and first digits) and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR is the entry point Android uses to rebuild
 * an instance.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 电话信息 Model
 * </pre>
 */

public class OrderTelInfoModel extends BaseParcelableModel {

    private String countryCode;//国家代码
    private String telNum;//电话号码
    private String telNumPrefix;//电话前缀
    /**
     * Integer lists; these and the strings are sent over the parcel in the order countryCode,
     * telNumPrefix, telNum, then this list, then telNumFirstValues, not in declaration order.
     */
    private List<Integer> telNumLenValues;//电话号长度值
    private List<Integer> telNumFirstValues;//电话号码第一个值
    public OrderTelInfoModel(){
    }
    /**
     * Reads in exactly the order writeToParcel writes, so prefix is read second and telNum third;
     * swapping either side would put the prefix into telNum.
     */
    protected OrderTelInfoModel(Parcel in) {
        countryCode = in.readString();
        telNumPrefix = in.readString();
        telNum = in.readString();

        // readList fills an existing list, so a new ArrayList is made first; the Integer class
        // loader is passed for the boxed elements.
        telNumLenValues = new ArrayList<>();
        in.readList(telNumLenValues, Integer.class.getClassLoader());

        telNumFirstValues = new ArrayList<>();
        in.readList(telNumFirstValues, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderTelInfoModel> CREATOR = new Parcelable.Creator<OrderTelInfoModel>() {
        @Override
        public OrderTelInfoModel createFromParcel(Parcel in) {
            return new OrderTelInfoModel(in);
        }

        @Override
        public OrderTelInfoModel[] newArray(int size) {
            return new OrderTelInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the contract the Parcel constructor depends on; adding a field means
        // adding it at the same position in both methods.
        dest.writeString(countryCode);
        dest.writeString(telNumPrefix);
        dest.writeString(telNum);
        dest.writeList(telNumLenValues);
        dest.writeList(telNumFirstValues);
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

    /**
     * Returns the stored list itself, so callers that change it change this model.
     */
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
