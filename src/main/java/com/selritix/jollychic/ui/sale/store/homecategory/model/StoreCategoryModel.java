/*
 * Display model for one store category: its id, its name, its child categories and a flag for
 * whether it is shown expanded. The mappers never set the flag, so every freshly mapped category
 * starts collapsed. Parcelable support writes and reads the four fields in one fixed order, so the
 * expand state survives being passed through a Parcel.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * 商店类别展示层模型
 */
public class StoreCategoryModel extends BaseParcelableModel {

    private String catId;    // id
    private String catName;  // 名称

    /**
     * StoreCategoryMapper fills this with a list that may be empty, and each child carries only an
     * id and a name.
     */
    private ArrayList<StoreCategoryChildModel> childrenList;

    /**
     * UI state only. No server value feeds it, and only setExpand changes it.
     */
    private boolean isExpand;  // 是否展开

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

    public ArrayList<StoreCategoryChildModel> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(ArrayList<StoreCategoryChildModel> childrenList) {
        this.childrenList = childrenList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }


    public StoreCategoryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor must read catId, catName, the
        // children and then the flag in exactly this sequence, or the values land in the wrong
        // fields.
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeTypedList(this.childrenList);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    protected StoreCategoryModel(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
        this.childrenList = in.createTypedArrayList(StoreCategoryChildModel.CREATOR);
        this.isExpand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StoreCategoryModel> CREATOR = new Parcelable.Creator<StoreCategoryModel>() {
        @Override
        public StoreCategoryModel createFromParcel(Parcel source) {
            return new StoreCategoryModel(source);
        }

        @Override
        public StoreCategoryModel[] newArray(int size) {
            return new StoreCategoryModel[size];
        }
    };

}
