/*
 * Pairs the view and presenter roles of the new-arrival screen. The presenter loads goods per tab,
 * keeps each tab's page number and a cache of first pages, and calls the view back to show tabs,
 * lists or failures. The view's two boolean queries let the presenter choose between first-load
 * handling and per-tab handling.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.util.SparseArray;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListModel;
import com.selritix.jollychic.ui.sale.category.newarrival.model.NewInTabModel;

import java.util.List;

public interface NewArrivalContract {

    interface NewArrivalView extends Presenter.PresenterMarker, BaseView.ViewMarker {

        void showGoodsList(GoodsNewInListModel modelNewInList);

        void showTabs(List<NewInTabModel> modelList);

        void onPageLoadFailed(int seqIndex);

        void showLoadError(GoodsNewInListModel goodsModel);

        void showNetError();

        void hideLoading();

        boolean isFirstPageVisit();

        boolean needsInitialLoad();

    }

    interface NewArrivalPresenter extends Presenter.PresenterMarker, BaseView.ViewMarker {

        /**
         * position is the key under which the request id is recorded, so a failed request can be
         * traced back to its tab.
         */
        void loadGoods(int sort, int currentPage, int currentTab, int position);

        void setPage(int currentTab, int currentPage);

        int getPage(int currentTab);

        /**
         * down set to true lowers the tab's page by one; false raises it by one.
         */
        void changePage(int currentTab, boolean down);

        SparseArray<GoodsNewInListModel> getGoodsCache();

        GoodsNewInListModel getCachedGoods(int currentTab);

    }

}
