/*
 * Wraps the list of property entries attached to one search result so it can travel in a Parcel.
 * Its only state is that list, which SearchResultGoodMapper or the Parcel constructor fills.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.List;

/**
 * <Pre>
 *   搜索结果-父属性Model
 * </Pre>
 */
public class SearchAlternateNavPropModel extends BaseParcelableModel {

    private List<SearchPropertyModel> propertyList;

    public List<SearchPropertyModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<SearchPropertyModel> propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the whole parcelled state. writeTypedList and createTypedArrayList keep the
        // element order, and a null list reads back as null.
        dest.writeTypedList(propertyList);
    }

    public SearchAlternateNavPropModel() {
    }

    /**
     * Reads with SearchPropertyModel.CREATOR, which must match the element type written in
     * writeToParcel.
     */
    protected SearchAlternateNavPropModel(Parcel in) {
        propertyList = in.createTypedArrayList(SearchPropertyModel.CREATOR);
    }

    public static final Parcelable.Creator<SearchAlternateNavPropModel> CREATOR = new Parcelable.Creator<SearchAlternateNavPropModel>() {
        @Override
        public SearchAlternateNavPropModel createFromParcel(Parcel in) {
            return new SearchAlternateNavPropModel(in);
        }

        @Override
        public SearchAlternateNavPropModel[] newArray(int size) {
            return new SearchAlternateNavPropModel[size];
        }
    };
}
