/*
 * Remote model for the first-level menu list, carrying a background color string and the menu
 * models, and parcelled after whatever the base model writes.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class FirstNavMenuListModel extends BaseRemoteModel {

    private String bgColor;
    private List<FirstNavMenuModel> navMenuList;

    public List<FirstNavMenuModel> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<FirstNavMenuModel> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public FirstNavMenuListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields go first; the Parcel constructor calls super(in) before its own
        // reads to match.
        super.writeToParcel(dest, flags);
        // The list comes before the color, the reverse of the field order; reading must follow the
        // same sequence.
        dest.writeTypedList(this.navMenuList);
        dest.writeString(this.bgColor);
    }

    protected FirstNavMenuListModel(Parcel in) {
        super(in);
        // A null list was written as a length marker and comes back null here.
        this.navMenuList = in.createTypedArrayList(FirstNavMenuModel.CREATOR);
        this.bgColor = in.readString();
    }

    public static final Parcelable.Creator<FirstNavMenuListModel> CREATOR = new Parcelable.Creator<FirstNavMenuListModel>() {
        @Override
        public FirstNavMenuListModel createFromParcel(Parcel source) {
            return new FirstNavMenuListModel(source);
        }

        @Override
        public FirstNavMenuListModel[] newArray(int size) {
            return new FirstNavMenuListModel[size];
        }
    };
}
