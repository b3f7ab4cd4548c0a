/*
 * Holds the search state that a result page records between user actions: boolean flags about
 * sorting, the filter dialog and re-searching, plus the first-level and second-level filter
 * choices. Each member is a plain getter or setter with no checks or side effects. Nothing here
 * resets a flag after it is read, so callers must set and clear flags in the order their flow
 * needs. Boolean fields start false, and both filter selections start null until they are set.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

/**
 * 搜索结果页面需要记录的搜索信息
 */

public class SearchResultRecordModel {
    /** 排序是否被刷新过 */
    private boolean isSortRefresh;
    /** 从筛选页选完筛选条件返回 */
    private boolean isFilterBack;
    /** 筛选弹框是否打开 */
    private boolean isFilterDialogOpen;
    /** 是否已经重新搜索了 */
    private boolean isDoReSearch;
    /** 是否是沙特仓 */
    private boolean isSaudiWarehouse;
    /** {@link SuggestFilterInfoModel} 第1级选中的筛选条件 */
    private SuggestFilterInfoModel selectSuggestFilter;
    /** 用户是否重新选择了排序 */
    private boolean isChangeSort;
    /** {@link SubSuggestFilterInfoModel} 第2级选中的筛选条件 */
    private SubSuggestFilterInfoModel selectSubSuggestFilter;
    /** 筛选弹框是否消失了 */
    private boolean isSelectDismiss;

    public boolean isSortRefresh() {
        return isSortRefresh;
    }

    public void setSortRefresh(boolean sortRefresh) {
        isSortRefresh = sortRefresh;
    }

    public boolean isFilterBack() {
        return isFilterBack;
    }

    public void setFilterBack(boolean filterBack) {
        isFilterBack = filterBack;
    }

    public boolean isFilterDialogOpen() {
        return isFilterDialogOpen;
    }

    public void setFilterDialogOpen(boolean filterDialogOpen) {
        isFilterDialogOpen = filterDialogOpen;
    }

    public boolean isDoReSearch() {
        return isDoReSearch;
    }

    public void setDoReSearch(boolean doReSearch) {
        isDoReSearch = doReSearch;
    }

    public boolean isSaudiWarehouse() {
        return isSaudiWarehouse;
    }

    public void setSaudiWarehouse(boolean saudiWarehouse) {
        isSaudiWarehouse = saudiWarehouse;
    }

    /**
     * Returns null until setSelectSuggestFilter is called. The setter stores whatever it is given,
     * including null, which clears the choice.
     */
    public SuggestFilterInfoModel getSelectSuggestFilter() {
        return selectSuggestFilter;
    }

    public void setSelectSuggestFilter(SuggestFilterInfoModel selectSuggestFilter) {
        this.selectSuggestFilter = selectSuggestFilter;
    }

    public boolean isChangeSort() {
        return isChangeSort;
    }

    public void setChangeSort(boolean changeSort) {
        isChangeSort = changeSort;
    }

    /**
     * Kept apart from the first-level choice: setting one never changes the other, so callers that
     * clear the first level must clear this one themselves.
     */
    public SubSuggestFilterInfoModel getSelectSubSuggestFilter() {
        return selectSubSuggestFilter;
    }

    public void setSelectSubSuggestFilter(SubSuggestFilterInfoModel selectSubSuggestFilter) {
        this.selectSubSuggestFilter = selectSubSuggestFilter;
    }

    public boolean isSelectDismiss() {
        return isSelectDismiss;
    }

    public void setSelectDismiss(boolean selectDismiss) {
        isSelectDismiss = selectDismiss;
    }
}
