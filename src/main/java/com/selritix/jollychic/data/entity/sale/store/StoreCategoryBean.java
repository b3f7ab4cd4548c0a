/*
 * Holds one store category: its id and name as strings and its sub categories as
 * StoreCategoryChildBean objects. writeToParcel writes catId, catName and then the child list with
 * writeTypedList. The protected constructor reads them back in that order and rebuilds the list
 * through StoreCategoryChildBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Category of a store with its sub categories.
 */
public class StoreCategoryBean extends BaseParcelableBean {

    /**
     * Kept as a String here, unlike the int catId of HomeAdvertBean, so the two cannot be assigned
     * to each other directly.
     */
    private String catId;
    private String catName;
    private ArrayList<StoreCategoryChildBean> childrenList;

    public StoreCategoryBean() {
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

    public ArrayList<StoreCategoryChildBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(ArrayList<StoreCategoryChildBean> childrenList) {
        this.childrenList = childrenList;
    }

    protected StoreCategoryBean(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
        // A null children list comes back as null and an empty one comes back empty, so callers
        // must handle both.
        this.childrenList = in.createTypedArrayList(StoreCategoryChildBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeTypedList(this.childrenList);
    }

    public static final Parcelable.Creator<StoreCategoryBean> CREATOR = new Parcelable.Creator<StoreCategoryBean>() {
        @Override
        public StoreCategoryBean createFromParcel(Parcel source) {
            return new StoreCategoryBean(source);
        }

        @Override
        public StoreCategoryBean[] newArray(int size) {
            return new StoreCategoryBean[size];
        }
    };
}
