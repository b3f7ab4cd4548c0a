/*
 * A mutable holder for a category page's filter state: a price string, an int sort type and a list
 * of filter parameter models. Each field stays null or 0 until its setter is called.
 */
package com.selritix.jollychic.ui.sale.category.category.model;

import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;

import java.util.ArrayList;

public class CategoryFilterModel {

    private String price;

    private int sortType;

    /**
     * {@link FilterInfoParamModel} 列表
     */
    private ArrayList<FilterInfoParamModel> filterInfoList;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public ArrayList<FilterInfoParamModel> getFilterInfoList() {
        return filterInfoList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * model.
     */
    public void setFilterInfoList(ArrayList<FilterInfoParamModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }
}
