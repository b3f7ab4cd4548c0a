/*
 * Defines both sides of the top-sale screen. Presenter has the methods the fragment calls to load
 * the first, next or refreshed page. View2 has the callbacks the presenter uses to show goods,
 * empty pages, failures and refresh state. View2 also carries the first-visit flag, which the
 * presenter reads on errors and clears on success.
 */
package com.selritix.jollychic.ui.sale.category.topsale;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.category.topsale.model.SpecialGoodsListModel;

/**
 * TopSale接口
 */
public interface TopSaleContract {

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        void loadData();

        void loadNextPage();

        void refreshData();
    }

    interface View2 extends BaseView.ViewMarker {

        void showGoodsList(@NonNull SpecialGoodsListModel specialGoodsListModel, int currentPage);

        void setRefreshing(boolean isRefreshing);

        void showFirstVisitNetFailed();

        void showRefreshFailed();

        void showLoadMoreFailed();

        void markLoadMoreFailed();

        void showEmptyPage(int type);

        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean isFirstVisitNet);
    }
}
