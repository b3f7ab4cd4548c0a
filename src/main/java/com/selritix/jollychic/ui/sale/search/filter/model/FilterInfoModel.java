/*
 * Holds one search filter group with its open and checked state and its child options, and carries
 * them across a Parcel. The two flags are kept as the ints received and are read through isChecked
 * and isOpened, which treat only the value 1 as true. The child list is written with
 * writeTypedList and rebuilt with SubFilterInfoModel.CREATOR, after the base class's fields.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Search filter related model
 */
public class FilterInfoModel extends BaseFilterInfoModel {

    private int opened;
    private int checked;
    private ArrayList<SubFilterInfoModel> subFilterInfoList;

    public FilterInfoModel() {
    }

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public ArrayList<SubFilterInfoModel> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubFilterInfoModel> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.opened);
        dest.writeInt(this.checked);
        // The order opened, checked, list, after the base fields, must match the Parcel
        // constructor; a null list is written as a marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.subFilterInfoList);
    }

    protected FilterInfoModel(Parcel in) {
        super(in);
        this.opened = in.readInt();
        this.checked = in.readInt();
        this.subFilterInfoList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<FilterInfoModel> CREATOR = new Parcelable.Creator<FilterInfoModel>() {
        @Override
        public FilterInfoModel createFromParcel(Parcel source) {
            return new FilterInfoModel(source);
        }

        @Override
        public FilterInfoModel[] newArray(int size) {
            return new FilterInfoModel[size];
        }
    };

    /**
     * Only 1 counts as checked; 0, 2 or -1 all give false, and isOpened below follows the same
     * rule.
     */
    public boolean isChecked() {
        return checked == 1;
    }

    public boolean isOpened() {
        return opened == 1;
    }
}
