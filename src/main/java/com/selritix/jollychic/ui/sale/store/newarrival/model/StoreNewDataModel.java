/*
 * Holds one dated group of new-arrival goods and moves it through an Android Parcel. writeToParcel
 * writes the long date and then the typed goods list, the Parcel constructor reads them back in
 * that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * 新品-商品数据
 */

public class StoreNewDataModel extends BaseParcelableModel {

    private long dateTime;
    private List<GoodsGeneralModel> goodsList;


    public StoreNewDataModel() {}

    /**
     * Must read in exactly the order writeToParcel writes. A null goodsList written by
     * writeTypedList comes back as null from createTypedArrayList, not as an empty list.
     */
    public StoreNewDataModel(Parcel in) {
        dateTime = in.readLong();
        goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public static final Parcelable.Creator<StoreNewDataModel> CREATOR = new Parcelable.Creator<StoreNewDataModel>() {
        @Override
        public StoreNewDataModel createFromParcel(Parcel in) {
            return new StoreNewDataModel(in);
        }

        @Override
        public StoreNewDataModel[] newArray(int size) {
            return new StoreNewDataModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dateTime);
        dest.writeTypedList(goodsList);
    }
}
