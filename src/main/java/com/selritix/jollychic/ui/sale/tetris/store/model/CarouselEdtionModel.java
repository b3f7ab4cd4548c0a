/*
 * Holds a store carousel module's image list and its width-to-height ratio text. fastjson fills it
 * through the public no-argument constructor and the setters. It travels between Android
 * components as a Parcelable, writing the base fields first and then its own.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.List;

/**
 *
 * <b>功能描述：</b>商家轮播模块 <br />
 *
 */


public class CarouselEdtionModel extends BaseEdtionModel {

    private List<ImageDataModel> dataList;

    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String whRatio;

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

    public CarouselEdtionModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as absent, and createTypedArrayList returns null for
        // it, so a missing list stays null after the round trip.
        dest.writeTypedList(dataList);
        dest.writeString(whRatio);
    }

    protected CarouselEdtionModel(Parcel in) {
        super(in);
        // Reads must follow the exact order writeToParcel used: base fields, then the list, then
        // the ratio.
        dataList = in.createTypedArrayList(ImageDataModel.CREATOR);
        whRatio = in.readString();
    }

    public static final Parcelable.Creator<CarouselEdtionModel> CREATOR = new Parcelable.Creator<CarouselEdtionModel>() {
        @Override
        public CarouselEdtionModel createFromParcel(Parcel source) {
            return new CarouselEdtionModel(source);
        }

        @Override
        public CarouselEdtionModel[] newArray(int size) {
            return new CarouselEdtionModel[size];
        }
    };
}
