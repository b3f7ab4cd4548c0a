/*
 * Plain mutable holder for four boolean flags and two strings describing a search request, read
 * and written only through its accessors. It has no logic of its own and implements no parceling.
 */
package com.selritix.jollychic.ui.sale.search.model;

public class SearchRecordModel {

    /**
     * All flags start false and both strings start null until a setter is called.
     */
    private boolean isDoSearch;
    private boolean isFromSearchResult;
    private boolean isDeepLinkBack;
    private boolean isClearEdit;
    private String requestWord;
    private String searchValue;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getRequestWord() {
        return requestWord;
    }

    public void setRequestWord(String requestWord) {
        this.requestWord = requestWord;
    }

    public boolean isFromSearchResult() {
        return isFromSearchResult;
    }

    public void setFromSearchResult(boolean fromSearchResult) {
        isFromSearchResult = fromSearchResult;
    }

    public boolean isDoSearch() {
        return isDoSearch;
    }

    public void setDoSearch(boolean doSearch) {
        isDoSearch = doSearch;
    }

    public boolean isDeepLinkBack() {
        return isDeepLinkBack;
    }

    public void setDeepLinkBack(boolean deepLinkBack) {
        isDeepLinkBack = deepLinkBack;
    }

    public boolean isClearEdit() {
        return isClearEdit;
    }

    public void setClearEdit(boolean clearEdit) {
        isClearEdit = clearEdit;
    }
}
