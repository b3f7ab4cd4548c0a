/*
 * Carries one new-arrival tab, a numeric type and a display name, filled by NewInTabMapper and
 * passed on as a Parcelable. The parcel holds only these two fields, tabType then tabName, and the
 * Parcel constructor reads them back in that order. Both methods must therefore change together.
 */
package com.selritix.jollychic.ui.sale.category.newarrival.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * mapped from {@link NewInTabMapper}.
 */

public class NewInTabModel extends BaseParcelableModel {

    /**
     * 新品tab 类型
     */
    private int tabType;

    /**
     * 新品tab 名称
     */
    private String tabName;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public NewInTabModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tabType);
        dest.writeString(this.tabName);
    }

    protected NewInTabModel(Parcel in) {
        this.tabType = in.readInt();
        this.tabName = in.readString();
    }

    /**
     * CREATOR rebuilds a tab through the Parcel constructor. GoodsNewInListModel passes it to
     * createTypedArrayList when reading its tab list back.
     */
    public static final Parcelable.Creator<NewInTabModel> CREATOR = new Parcelable.Creator<NewInTabModel>() {
        @Override
        public NewInTabModel createFromParcel(Parcel source) {
            return new NewInTabModel(source);
        }

        @Override
        public NewInTabModel[] newArray(int size) {
            return new NewInTabModel[size];
        }
    };
}
