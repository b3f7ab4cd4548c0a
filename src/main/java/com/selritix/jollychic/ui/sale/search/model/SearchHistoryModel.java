/*
 * Wraps a single search history text in a plain bean with a no-argument constructor and a getter
 * and setter pair, with no Parcel support.
 */
package com.selritix.jollychic.ui.sale.search.model;

/**
 * One entry of the search history, stored as JSON in the cache.
 */
public class SearchHistoryModel {

    private String searchHistory;

    public SearchHistoryModel() {
    }

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
