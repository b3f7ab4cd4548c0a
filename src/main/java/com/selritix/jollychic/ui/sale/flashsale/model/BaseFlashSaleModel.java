/*
 * Parcelable base for flash-sale list items, adding a position that is set and read only through
 * its accessors.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class BaseFlashSaleModel  extends BaseParcelableModel {

    private int position;

    public BaseFlashSaleModel(){

    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. Subclasses call super first and
     * then read their own fields in the order they wrote them.
     */
    public BaseFlashSaleModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Parcelable.Creator<BaseFlashSaleModel> CREATOR = new Parcelable.Creator<BaseFlashSaleModel>() {
        @Override
        public BaseFlashSaleModel createFromParcel(Parcel in) {
            return new BaseFlashSaleModel(in);
        }

        @Override
        public BaseFlashSaleModel[] newArray(int size) {
            return new BaseFlashSaleModel[size];
        }
    };
}
