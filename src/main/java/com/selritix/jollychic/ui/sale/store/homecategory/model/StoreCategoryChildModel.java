/*
 * Holds a category id and name, both as strings, and copies them through a Parcel in that order.
 * The id is kept as text, not a number, so it is passed on as set and nothing here parses it. A
 * null id or name survives the round trip as null.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Second-level category of a store: its id and name.
 */
public class StoreCategoryChildModel extends BaseParcelableModel {

    private String catId;
    private String catName;

    public StoreCategoryChildModel() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // catId first, then catName; the Parcel constructor reads them in that order.
        dest.writeString(this.catId);
        dest.writeString(this.catName);
    }

    protected StoreCategoryChildModel(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
    }

    public static final Parcelable.Creator<StoreCategoryChildModel> CREATOR = new Parcelable.Creator<StoreCategoryChildModel>() {
        @Override
        public StoreCategoryChildModel createFromParcel(Parcel source) {
            return new StoreCategoryChildModel(source);
        }

        @Override
        public StoreCategoryChildModel[] newArray(int size) {
            return new StoreCategoryChildModel[size];
        }
    };
}
