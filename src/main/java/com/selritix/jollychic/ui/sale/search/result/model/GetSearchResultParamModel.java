/*
 * Holds the request parameters for one search-results query and carries them between Android
 * components as a Parcel. Callers fill it through the setters. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * strictly by position. CREATOR is how the platform rebuilds an instance. The filter list and the
 * search type are nested Parcelables, so their own classes must be Parcelable too.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import java.util.ArrayList;

/**
 *   获取搜索结果参数Model
 */

public class GetSearchResultParamModel extends BaseParcelableModel{

    private String searchValue;
    /**
     * A fresh instance starts at page 0, like the other int fields, while the object fields start
     * null.
     */
    private int currentPageNum;
    private int sort;
    /**
     * Written with writeTypedList and read back through FilterInfoParamModel.CREATOR, so a null
     * list returns as null rather than as an empty list.
     */
    private ArrayList<FilterInfoParamModel> filterInfoList;
    /**
     * The price is kept as a String and parcelled with writeString, so no number format is applied
     * here.
     */
    private String price;
    private int selectedStickyCatId;
    private int selectedAlternateNavProertyId;
    private int keywordType;
    private SearchTypeModel searchTypeModel;

    public GetSearchResultParamModel() {
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ArrayList<FilterInfoParamModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoParamModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSelectedStickyCatId() {
        return selectedStickyCatId;
    }

    public void setSelectedStickyCatId(int selectedStickyCatId) {
        this.selectedStickyCatId = selectedStickyCatId;
    }

    public int getSelectedAlternateNavProertyId() {
        return selectedAlternateNavProertyId;
    }

    public void setSelectedAlternateNavProertyId(int selectedAlternateNavProertyId) {
        this.selectedAlternateNavProertyId = selectedAlternateNavProertyId;
    }

    public int getKeywordType() {
        return keywordType;
    }

    public void setKeywordType(int keywordType) {
        this.keywordType = keywordType;
    }

    public SearchTypeModel getSearchTypeModel() {
        return searchTypeModel;
    }

    public void setSearchTypeModel(SearchTypeModel searchTypeModel) {
        this.searchTypeModel = searchTypeModel;
    }
    /**
     * The platform looks this factory up by this exact static name; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GetSearchResultParamModel> CREATOR = new Parcelable.Creator<GetSearchResultParamModel>() {
        @Override
        public GetSearchResultParamModel createFromParcel(Parcel source) {
            return new GetSearchResultParamModel(source);
        }

        @Override
        public GetSearchResultParamModel[] newArray(int size) {
            return new GetSearchResultParamModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchValue);
        dest.writeInt(this.currentPageNum);
        dest.writeInt(this.sort);
        dest.writeTypedList(this.filterInfoList);
        dest.writeString(this.price);
        dest.writeInt(this.selectedStickyCatId);
        dest.writeInt(this.selectedAlternateNavProertyId);
        dest.writeInt(this.keywordType);
        dest.writeParcelable(this.searchTypeModel, flags);
    }

    protected GetSearchResultParamModel(Parcel in) {
        this.searchValue = in.readString();
        this.currentPageNum = in.readInt();
        this.sort = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoParamModel.CREATOR);
        this.price = in.readString();
        this.selectedStickyCatId = in.readInt();
        this.selectedAlternateNavProertyId = in.readInt();
        this.keywordType = in.readInt();
        // The class loader of SearchTypeModel lets the platform resolve the class name that
        // writeParcelable stored, and a null searchTypeModel comes back null.
        this.searchTypeModel = in.readParcelable(SearchTypeModel.class.getClassLoader());
    }
}
