/*
 * Pairs a firstChar string with the list of SubBrandBean entries under it. The object is a
 * Parcelable whose writer and Parcel constructor handle just these two values, the string first
 * and then the list, and both methods must keep that order.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : all分类界面Bean
 * </pre>
 */
public class BrandBean extends BaseParcelableBean {

    private String firstChar;

    private ArrayList<SubBrandBean> subBrandList;

    public BrandBean() {
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public ArrayList<SubBrandBean> getSubBrandList() {
        return subBrandList;
    }

    public void setSubBrandList(ArrayList<SubBrandBean> subBrandList) {
        this.subBrandList = subBrandList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstChar);
        // A null subBrandList is written as -1 and read back as null; an empty list reads back as
        // an empty list.
        dest.writeTypedList(this.subBrandList);
    }

    protected BrandBean(Parcel in) {
        this.firstChar = in.readString();
        this.subBrandList = in.createTypedArrayList(SubBrandBean.CREATOR);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BrandBean> CREATOR = new Parcelable.Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            return new BrandBean(source);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };
}
