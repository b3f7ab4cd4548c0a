/*
 * Server result model carrying the list of flash-sale tabs, parcelled after the base remote
 * model's own fields.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class FlashSaleTabListModel extends BaseRemoteModel {

    private List<FlashSaleTabModel> tabList;

    public static Parcelable.Creator<FlashSaleTabListModel> CREATOR = new Parcelable.Creator<FlashSaleTabListModel>() {

        @Override
        public FlashSaleTabListModel createFromParcel(Parcel source) {
            return new FlashSaleTabListModel(source);
        }

        @Override
        public FlashSaleTabListModel[] newArray(int size) {
            return new FlashSaleTabListModel[size];
        }
    };

    public FlashSaleTabListModel() {
    }

    public FlashSaleTabListModel(Parcel parcel) {
        // Base fields are read first and the tab list second, the same order writeToParcel writes
        // them; the two must stay in step.
        super(parcel);
        tabList = parcel.createTypedArrayList(FlashSaleTabModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and comes back as null.
        dest.writeTypedList(tabList);
    }

    public List<FlashSaleTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashSaleTabModel> tabList) {
        this.tabList = tabList;
    }

}
