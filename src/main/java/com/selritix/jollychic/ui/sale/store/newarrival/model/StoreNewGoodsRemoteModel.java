/*
 * Remote-result model for the new-arrival store page, carrying the dated goods groups and an int
 * image show type on top of the BaseRemoteModel state. Parceling writes the superclass state
 * first, then the list, then the int, and the Parcel constructor reads them back in the same
 * order. Any new field must be added at the same position in both.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 新品-远程数据
 */

public class StoreNewGoodsRemoteModel extends BaseRemoteModel {

    private List<StoreNewDataModel> dataList;
    private int imgeShowType;

    public StoreNewGoodsRemoteModel() {}

    public List<StoreNewDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<StoreNewDataModel> dataList) {
        this.dataList = dataList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(dataList);
        dest.writeInt(imgeShowType);
    }

    protected StoreNewGoodsRemoteModel(Parcel in) {
        super(in);
        // Each element is rebuilt through StoreNewDataModel.CREATOR, matching the writeTypedList
        // call in writeToParcel.
        dataList = in.createTypedArrayList(StoreNewDataModel.CREATOR);
        imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<StoreNewGoodsRemoteModel> CREATOR = new Parcelable.Creator<StoreNewGoodsRemoteModel>() {
        @Override
        public StoreNewGoodsRemoteModel createFromParcel(Parcel in) {
            return new StoreNewGoodsRemoteModel(in);
        }

        @Override
        public StoreNewGoodsRemoteModel[] newArray(int size) {
            return new StoreNewGoodsRemoteModel[size];
        }
    };
}
