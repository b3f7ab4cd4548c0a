/*
 * Bean for one store tab, holding its code and title. It goes through a Parcel as two strings in a
 * fixed order, so a tab list can travel in a Bundle.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One tab of a store page: its code ("home", "category", "new"...) picks the tab's fragment and
 * its name is the tab title.
 */
public class StoreTabModel extends BaseParcelableModel {

    private String tabCode;
    private String tabName;

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tabCode is written first and tabName second. The Parcel constructor reads the same
        // order, and swapping either side would put the title into the code.
        dest.writeString(this.tabCode);
        dest.writeString(this.tabName);
    }

    public StoreTabModel() {
    }

    protected StoreTabModel(Parcel in) {
        this.tabCode = in.readString();
        this.tabName = in.readString();
    }

    /**
     * Rebuilds each tab on the receiving side. newArray supports typed array creation when a list
     * of tabs is unparcelled.
     */
    public static final Parcelable.Creator<StoreTabModel> CREATOR = new Parcelable.Creator<StoreTabModel>() {
        @Override
        public StoreTabModel createFromParcel(Parcel source) {
            return new StoreTabModel(source);
        }

        @Override
        public StoreTabModel[] newArray(int size) {
            return new StoreTabModel[size];
        }
    };
}
