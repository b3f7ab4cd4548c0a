/*
 * Holds the converted list of top-level store categories from a server response and makes it
 * Parcelable so it can be passed through a Parcel. The fields inherited from BaseRemoteModel are
 * written and read first, and the category list follows them.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 远端数据列表展示层模型
 */
public class StoreCategoryListModel extends BaseRemoteModel {

    private ArrayList<StoreCategoryModel> catList;

    public ArrayList<StoreCategoryModel> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<StoreCategoryModel> catList) {
        this.catList = catList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor reads them back with
        // super(in) before the list, so both methods must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.catList);
    }

    public StoreCategoryListModel() {
    }

    protected StoreCategoryListModel(Parcel in) {
        super(in);
        // Rebuilds each StoreCategoryModel through its CREATOR, which pairs with the
        // writeTypedList call in writeToParcel.
        this.catList = in.createTypedArrayList(StoreCategoryModel.CREATOR);
    }

    public static final Parcelable.Creator<StoreCategoryListModel> CREATOR = new Parcelable.Creator<StoreCategoryListModel>() {
        @Override
        public StoreCategoryListModel createFromParcel(Parcel source) {
            return new StoreCategoryListModel(source);
        }

        @Override
        public StoreCategoryListModel[] newArray(int size) {
            return new StoreCategoryListModel[size];
        }
    };

}
