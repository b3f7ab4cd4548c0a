/*
 * Holds one suggested filter with its checked state and child suggestions, and moves them across a
 * Parcel after the base class's fields. isChecked reads the raw int and treats only 1 as checked.
 * The Parcel constructor must read checked and then the typed child list, in the order
 * writeToParcel wrote them; the list is rebuilt through SubSuggestFilterInfoModel.CREATOR.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Search filter related model
 */
public class SuggestFilterInfoModel extends BaseFilterInfoModel {

    /**
     * Raw checked flag as received; 1 means checked, and any other value, including 0 and 2, reads
     * as unchecked through isChecked.
     */
    private int checked;

    private ArrayList<SubSuggestFilterInfoModel> subFilterInfoList;

    public SuggestFilterInfoModel() {
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public ArrayList<SubSuggestFilterInfoModel> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubSuggestFilterInfoModel> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    public boolean isChecked() {
        return checked == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked);
        dest.writeTypedList(this.subFilterInfoList);
    }

    protected SuggestFilterInfoModel(Parcel in) {
        super(in);
        this.checked = in.readInt();
        this.subFilterInfoList = in.createTypedArrayList(SubSuggestFilterInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<SuggestFilterInfoModel> CREATOR = new Parcelable.Creator<SuggestFilterInfoModel>() {
        @Override
        public SuggestFilterInfoModel createFromParcel(Parcel source) {
            return new SuggestFilterInfoModel(source);
        }

        @Override
        public SuggestFilterInfoModel[] newArray(int size) {
            return new SuggestFilterInfoModel[size];
        }
    };
}
