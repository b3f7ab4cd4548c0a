/*
 * Holds one store sub-category as two strings, an id and a name, and lets it travel through an
 * Android Parcel. The Parcel constructor and writeToParcel handle catId and then catName in the
 * same order, and CREATOR is the hook the platform uses to rebuild instances and arrays from a
 * Parcel.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Sub category of a store.
 */
public class StoreCategoryChildBean extends BaseParcelableBean {

    private String catId;
    private String catName;

    public StoreCategoryChildBean() {
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    protected StoreCategoryChildBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes. No count or version is stored, so
        // swapping one side alone would swap the id and the name on arrival.
        this.catId = in.readString();
        this.catName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catId);
        dest.writeString(this.catName);
    }

    public static final Parcelable.Creator<StoreCategoryChildBean> CREATOR = new Parcelable.Creator<StoreCategoryChildBean>() {
        @Override
        public StoreCategoryChildBean createFromParcel(Parcel source) {
            return new StoreCategoryChildBean(source);
        }

        @Override
        public StoreCategoryChildBean[] newArray(int size) {
            return new StoreCategoryChildBean[size];
        }
    };
}
