/*
 * Carries a search type number and its id across a Parcel. writeToParcel writes the int and then
 * the string, and the Parcel constructor reads them in the same order, so the two must change
 * together. The public no-argument constructor leaves searchType at 0 and searchId null, and a
 * null id round-trips as null.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Holds a search type and its id
 */
public class SearchTypeModel extends BaseParcelableModel {

    private int searchType;
    private String searchId;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.searchType);
        dest.writeString(this.searchId);
    }

    public SearchTypeModel() {
    }

    protected SearchTypeModel(Parcel in) {
        this.searchType = in.readInt();
        this.searchId = in.readString();
    }

    public static final Parcelable.Creator<SearchTypeModel> CREATOR = new Parcelable.Creator<SearchTypeModel>() {
        @Override
        public SearchTypeModel createFromParcel(Parcel source) {return new SearchTypeModel(source);}

        @Override
        public SearchTypeModel[] newArray(int size) {return new SearchTypeModel[size];}
    };
}
