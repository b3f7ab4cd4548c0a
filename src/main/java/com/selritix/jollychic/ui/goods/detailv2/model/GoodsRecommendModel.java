/*
 * Carries recommended goods as a list of lists on top of the base goods detail state, and sends
 * both through a Parcel, base state first.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendModel extends BaseGoodsDetailModel {

    private List<List<GoodsGeneralModel>> goods;

    public List<List<GoodsGeneralModel>> getGoods() {
        return goods;
    }

    public void setGoods(List<List<GoodsGeneralModel>> values) {
        this.goods = values;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each nested list as a generic value, so the elements keep their type
        // information and need a class loader on the way back, unlike a typed list.
        dest.writeList(this.goods);
    }

    public GoodsRecommendModel() {
    }

    protected GoodsRecommendModel(Parcel in) {
        super(in);
        // goods starts as an empty list before readList fills it, so after unparcelling the field
        // is non-null even when nothing was read into it.
        this.goods = new ArrayList<>();
        // the nested lists hold GoodsGeneralModel items, which need the app class loader
        in.readList(this.goods, GoodsGeneralModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsRecommendModel> CREATOR = new Parcelable.Creator<GoodsRecommendModel>() {
        @Override
        public GoodsRecommendModel createFromParcel(Parcel source) {
            return new GoodsRecommendModel(source);
        }

        @Override
        public GoodsRecommendModel[] newArray(int size) {
            return new GoodsRecommendModel[size];
        }
    };
}
