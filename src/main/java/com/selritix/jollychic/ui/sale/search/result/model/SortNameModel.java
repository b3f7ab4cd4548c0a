/*
 * Pairs a numeric sort id with its display name and copies both through a Parcel, id first and
 * name second. Both are plain values set through setters, and the Parcel constructor reads them
 * back in the order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One sort option of a goods list: the id sent with the request and the name shown.
 */
public class SortNameModel extends BaseParcelableModel {

    /**
     * Written with writeInt and read with readInt, so it keeps its full int range across a Parcel.
     */
    private int sortId;
    private String sortName;

    public SortNameModel() {
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sortId);
        dest.writeString(this.sortName);
    }

    protected SortNameModel(Parcel in) {
        this.sortId = in.readInt();
        this.sortName = in.readString();
    }

    public static final Parcelable.Creator<SortNameModel> CREATOR = new Parcelable.Creator<SortNameModel>() {
        @Override
        public SortNameModel createFromParcel(Parcel source) {
            return new SortNameModel(source);
        }

        @Override
        public SortNameModel[] newArray(int size) {
            return new SortNameModel[size];
        }
    };
}
