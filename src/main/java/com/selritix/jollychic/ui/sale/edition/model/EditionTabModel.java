/*
 * One category tab on the edition page, with a numeric id and a name that the pager adapter uses
 * as the page title. It is Parcelable, writing the id and then the name, and reading them back in
 * the same order.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Used to store the data passed back to the interface in the network request
 * */

public class EditionTabModel extends BaseParcelableModel {
    /**
     * 分类ID
     */
    private int catId;
    /**
     * 分类key
     */
    private String catName;

    public EditionTabModel() {

    }

    /**
     * Reads the id then the name, the order writeToParcel uses.
     */
    public EditionTabModel(Parcel parcel) {
        this.catId = parcel.readInt();
        this.catName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    /**
     * Returned by EditionTabPagerAdapter.getPageTitle for this tab's position.
     */
    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * Used by createTypedArrayList when a list of tabs is read from a Parcel.
     */
    public static Parcelable.Creator<EditionTabModel> CREATOR = new Parcelable.Creator<EditionTabModel>() {
        @Override
        public EditionTabModel createFromParcel(Parcel source) {
            return new EditionTabModel(source);
        }

        @Override
        public EditionTabModel[] newArray(int size) {
            return new EditionTabModel[size];
        }
    };
}
