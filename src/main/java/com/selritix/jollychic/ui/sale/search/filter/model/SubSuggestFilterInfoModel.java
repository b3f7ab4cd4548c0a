/*
 * Carries one filter value with an int selection flag, laid out in a Parcel as the four base
 * fields followed by that flag. Its fields and Parcel layout are the same as SubFilterInfoModel's.
 * The two are still separate types, each rebuilt through its own CREATOR, so code that handles one
 * does not accept the other.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a filter group (its parentId is the group id); checked is 1 when it is selected.
 */
public class SubSuggestFilterInfoModel extends BaseFilterInfoModel {

    private int checked;

    public SubSuggestFilterInfoModel() {
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Only the value 1 counts as checked.
     */
    public boolean isChecked() {
        // checked 1 gives true; 0, a negative value or any other number gives false.
        return checked == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked);
    }

    protected SubSuggestFilterInfoModel(Parcel in) {
        super(in);
        this.checked = in.readInt();
    }

    public static final Parcelable.Creator<SubSuggestFilterInfoModel> CREATOR = new Parcelable.Creator<SubSuggestFilterInfoModel>() {
        @Override
        public SubSuggestFilterInfoModel createFromParcel(Parcel source) {
            return new SubSuggestFilterInfoModel(source);
        }

        @Override
        public SubSuggestFilterInfoModel[] newArray(int size) {
            return new SubSuggestFilterInfoModel[size];
        }
    };
}
