/*
 * One sort option for the store goods list: a display name, a value sent to the server, a
 * selection flag and a sort order. The category presenter sends sortValue and sortBy with each
 * goods request, and its selectSort flips sortBy between 1 and 2. It is Parcelable, writing its
 * four fields in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * @Description: store goods sort object
 */

public class StoreSortModel extends BaseParcelableModel {

    //sort name
    private String sortName;
    //sort value
    private int sortValue;
    //selected flag
    private int sortSelectable;
    //sort order
    private int sortBy;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getSortSelectable() {
        return sortSelectable;
    }

    public void setSortSelectable(int sortSelectable) {
        this.sortSelectable = sortSelectable;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public StoreSortModel() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two of the three ints written after the name can be swapped without any error, so this
        // write order and the reads in the Parcel constructor must change together.
        dest.writeString(this.sortName);
        dest.writeInt(this.sortValue);
        dest.writeInt(this.sortSelectable);
        dest.writeInt(this.sortBy);

    }

    protected StoreSortModel(Parcel in) {
        this.sortName = in.readString();
        this.sortValue = in.readInt();
        this.sortSelectable = in.readInt();
        this.sortBy = in.readInt();
    }

    public static final Parcelable.Creator<StoreSortModel> CREATOR = new Parcelable.Creator<StoreSortModel>() {
        @Override
        public StoreSortModel createFromParcel(Parcel source) {
            return new StoreSortModel(source);
        }

        @Override
        public StoreSortModel[] newArray(int size) {
            return new StoreSortModel[size];
        }
    };

}
