/*
 * Carries one area's shipping display data (an area name, a shipping message and a
 * cash-on-delivery message) and moves it through an Android Parcel via CREATOR and writeToParcel.
 * The Parcel constructor reads the three strings in the same order writeToParcel writes them, so
 * the two must change together.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 当前区域的运费配置信息
 */
public class AreaShippingModel extends BaseParcelableModel{

    private String areaName;//	string	地区名称
    private String shippingMsg;//	string	运费提示信息
    private String codMsg;//	string	货到付款提示信息

    public AreaShippingModel() {
    }

    /**
     * Reads areaName, shippingMsg, then codMsg, matching the write order. All three are strings,
     * so swapping any two reads without error but silently puts each value into the other's field.
     */
    public AreaShippingModel(Parcel in) {
        areaName = in.readString();
        shippingMsg = in.readString();
        codMsg = in.readString();
    }

    /**
     * Parcel helpers such as createTypedArrayList in the coverage model use this to rebuild single
     * instances and arrays.
     */
    public static Parcelable.Creator<AreaShippingModel> CREATOR = new Parcelable.Creator<AreaShippingModel>() {
        @Override
        public AreaShippingModel createFromParcel(Parcel source) {
            return new AreaShippingModel(source);
        }

        @Override
        public AreaShippingModel[] newArray(int size) {
            return new AreaShippingModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(shippingMsg);
        dest.writeString(codMsg);
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShippingMsg() {
        return shippingMsg;
    }

    public void setShippingMsg(String shippingMsg) {
        this.shippingMsg = shippingMsg;
    }

    public String getCodMsg() {
        return codMsg;
    }

    public void setCodMsg(String codMsg) {
        this.codMsg = codMsg;
    }
}
