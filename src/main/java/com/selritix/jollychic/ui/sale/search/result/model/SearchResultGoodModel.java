/*
 * A Parcelable model for one entry in the search results: a type string, the general goods data
 * and an optional nested property block. SearchResultGoodMapper fills it, and isSearchNavProp
 * tells the property-block entries apart by their type. The Parcel writes and reads follow the
 * same three-field order.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

/**
 * <Pre>
 *     搜索结果，商品接口Model
 * </Pre>
 */

public class SearchResultGoodModel extends BaseParcelableModel {

    /**
     * Kept as the raw String from the server, so comparisons use string equality, not numbers.
     */
    private String type;
    private GoodsGeneralModel goodsGeneralModel;
    private SearchAlternateNavPropModel alternateNavProperty;

    public SearchResultGoodModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GoodsGeneralModel getGoodsGeneralModel() {
        return goodsGeneralModel;
    }

    public void setGoodsGeneralModel(GoodsGeneralModel goodsGeneralModel) {
        this.goodsGeneralModel = goodsGeneralModel;
    }

    public SearchAlternateNavPropModel getAlternateNavProperty() {
        return alternateNavProperty;
    }

    public void setAlternateNavProperty(SearchAlternateNavPropModel alternateNavProperty) {
        this.alternateNavProperty = alternateNavProperty;
    }

    public boolean isSearchNavProp() {
        //type=3,子属性
        return "3".equals(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.goodsGeneralModel, flags);
        // This field is null when the good had no property block; writeParcelable and
        // readParcelable carry that null through.
        dest.writeParcelable(this.alternateNavProperty, flags);
    }

    protected SearchResultGoodModel(Parcel in) {
        this.type = in.readString();
        this.goodsGeneralModel = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.alternateNavProperty = in.readParcelable(SearchAlternateNavPropModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchResultGoodModel> CREATOR = new Parcelable.Creator<SearchResultGoodModel>() {
        @Override
        public SearchResultGoodModel createFromParcel(Parcel source) {
            return new SearchResultGoodModel(source);
        }

        @Override
        public SearchResultGoodModel[] newArray(int size) {
            return new SearchResultGoodModel[size];
        }
    };
}
