/*
 * Holds the labels for one goods list item, an optional top-right label and a list of bottom
 * labels, and carries them across a Parcel. writeToParcel writes just these two fields, first the
 * top-right label and then the typed bottom list. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so any change to one side must be made on the other.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class GoodsListLabelModel extends BaseParcelableModel {

    private GoodsLabelModel topRightLabel;
    private List<GoodsLabelModel> bottomLabelList;

    public GoodsLabelModel getTopRightLabel() {
        return topRightLabel;
    }

    public void setTopRightLabel(GoodsLabelModel topRightLabel) {
        this.topRightLabel = topRightLabel;
    }

    public List<GoodsLabelModel> getBottomLabelList() {
        return bottomLabelList;
    }

    public void setBottomLabelList(List<GoodsLabelModel> bottomLabelList) {
        this.bottomLabelList = bottomLabelList;
    }

    public GoodsListLabelModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null top-right label is written as null and comes back as null from readParcelable.
        dest.writeParcelable(this.topRightLabel, flags);
        dest.writeTypedList(this.bottomLabelList);
    }

    protected GoodsListLabelModel(Parcel in) {
        this.topRightLabel = in.readParcelable(GoodsLabelModel.class.getClassLoader());
        // GoodsLabelModel.CREATOR rebuilds each element. A list that was written as null comes
        // back null, not empty.
        this.bottomLabelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsListLabelModel> CREATOR = new Parcelable.Creator<GoodsListLabelModel>() {
        @Override
        public GoodsListLabelModel createFromParcel(Parcel source) {
            return new GoodsListLabelModel(source);
        }

        @Override
        public GoodsListLabelModel[] newArray(int size) {
            return new GoodsListLabelModel[size];
        }
    };

}
