/*
 * Groups the per-area shipping entries with an order-wide shipping message and passes both through
 * a Parcel. The list is written with writeTypedList and read back with createTypedArrayList using
 * AreaShippingModel.CREATOR, so each entry travels through that class's own writeToParcel and
 * Parcel constructor.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * 当前商品的运费信息
 */
public class DepotCoverageAreaShippingInfoModel extends BaseParcelableModel{

    private List<AreaShippingModel> areaShippingList;//  array   当前区域的运费配置信息
    private String totalShippingMsg;//    string  订单总运费

    public DepotCoverageAreaShippingInfoModel() {
    }

    /**
     * Reads the list first and the total message second, matching writeToParcel. A null list
     * written by writeTypedList comes back as null, not as an empty list.
     */
    public DepotCoverageAreaShippingInfoModel(Parcel in) {
        areaShippingList = in.createTypedArrayList(AreaShippingModel.CREATOR);
        totalShippingMsg = in.readString();
    }

    public static Parcelable.Creator<DepotCoverageAreaShippingInfoModel> CREATOR = new Parcelable.Creator<DepotCoverageAreaShippingInfoModel>() {
        @Override
        public DepotCoverageAreaShippingInfoModel createFromParcel(Parcel source) {
            return new DepotCoverageAreaShippingInfoModel(source);
        }

        @Override
        public DepotCoverageAreaShippingInfoModel[] newArray(int size) {
            return new DepotCoverageAreaShippingInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(areaShippingList);
        dest.writeString(totalShippingMsg);
    }

    public List<AreaShippingModel> getAreaShippingList() {
        return areaShippingList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setAreaShippingList(List<AreaShippingModel> areaShippingList) {
        this.areaShippingList = areaShippingList;
    }

    public String getTotalShippingMsg() {
        return totalShippingMsg;
    }

    public void setTotalShippingMsg(String totalShippingMsg) {
        this.totalShippingMsg = totalShippingMsg;
    }
}
