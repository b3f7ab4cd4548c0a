/*
 * Holds a store's recommended-goods module: a title and a list of goods. fastjson fills it through
 * the no-argument constructor and the setters. Parcelable support writes the base data, then the
 * title, then the goods list, and reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 *
 * <b>功能描述：</b>商家推荐商品 <br />
 *
 */
public class GoodsRecommendEdtionModel extends BaseEdtionModel {

    private String moduleTitle;

    private List<GoodsGeneralModel> goodsList;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.moduleTitle);
        // A null goods list is written as absent and comes back null rather than empty.
        dest.writeTypedList(this.goodsList);
    }

    public GoodsRecommendEdtionModel() {
    }

    protected GoodsRecommendEdtionModel(Parcel in) {
        super(in);
        this.moduleTitle = in.readString();
        // Each item is rebuilt with GoodsGeneralModel.CREATOR, so list elements must be of that
        // type.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsRecommendEdtionModel> CREATOR = new Parcelable.Creator<GoodsRecommendEdtionModel>() {
        @Override
        public GoodsRecommendEdtionModel createFromParcel(Parcel source) {
            return new GoodsRecommendEdtionModel(source);
        }

        @Override
        public GoodsRecommendEdtionModel[] newArray(int size) {
            return new GoodsRecommendEdtionModel[size];
        }
    };
}
