/*
 * Holds one run of consecutive child menu entries that share a style value, as built by
 * ChildNavMenuMapper. It parcels as the style followed by the typed list.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class ChildNavMenuContainerModel extends BaseParcelableModel {

    private int style;

    /**
     * Containers built by the mapper hold at least one entry; a default-constructed instance holds
     * null until set.
     */
    private List<ChildNavMenuModel> childNavMenuList;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<ChildNavMenuModel> getChildNavMenuList() {
        return childNavMenuList;
    }

    public void setChildNavMenuList(List<ChildNavMenuModel> childNavMenuList) {
        this.childNavMenuList = childNavMenuList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.style);
        // writeTypedList writes a length marker for null, and createTypedArrayList turns that back
        // into null, so a missing list round-trips as null.
        dest.writeTypedList(this.childNavMenuList);
    }

    public ChildNavMenuContainerModel() {
    }

    protected ChildNavMenuContainerModel(Parcel in) {
        this.style = in.readInt();
        this.childNavMenuList = in.createTypedArrayList(ChildNavMenuModel.CREATOR);
    }

    public static final Parcelable.Creator<ChildNavMenuContainerModel> CREATOR = new Parcelable.Creator<ChildNavMenuContainerModel>() {
        @Override
        public ChildNavMenuContainerModel createFromParcel(Parcel source) {
            return new ChildNavMenuContainerModel(source);
        }

        @Override
        public ChildNavMenuContainerModel[] newArray(int size) {
            return new ChildNavMenuContainerModel[size];
        }
    };
}
