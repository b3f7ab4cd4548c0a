/*
 * Holds a store image divider module: a divider type, a list of image entries and a
 * width-to-height ratio, with the type and ratio kept as raw strings. fastjson fills it through
 * the setters. Parcelable support saves and restores the three fields after the base class's data.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.List;

/**
 *
 * <b>功能描述：</b>商家图片分割线 <br />
 *
 */
public class ImgDivEdtionModel extends BaseEdtionModel {

    /**
     *　分割线类型　*/
    private String divType;
    /**
     * 数据列表　*/
    private List<ImageDataModel> dataList;
    /**
     * 图片宽高比
     */
    private String whRatio;

    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

    public List<ImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ImageDataModel> dataList) {
        this.dataList = dataList;
    }

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is divType, dataList, whRatio, and the Parcel constructor reads in exactly
        // this sequence, so any new field must go in the same spot in both.
        dest.writeString(this.divType);
        dest.writeTypedList(this.dataList);
        dest.writeString(this.whRatio);
    }

    public ImgDivEdtionModel() {
    }

    protected ImgDivEdtionModel(Parcel in) {
        super(in);
        this.divType = in.readString();
        // A null list written by writeTypedList comes back null, and ImageDataModel.CREATOR
        // rebuilds the items.
        this.dataList = in.createTypedArrayList(ImageDataModel.CREATOR);
        this.whRatio = in.readString();
    }

    public static final Parcelable.Creator<ImgDivEdtionModel> CREATOR = new Parcelable.Creator<ImgDivEdtionModel>() {
        @Override
        public ImgDivEdtionModel createFromParcel(Parcel source) {
            return new ImgDivEdtionModel(source);
        }

        @Override
        public ImgDivEdtionModel[] newArray(int size) {
            return new ImgDivEdtionModel[size];
        }
    };
}
