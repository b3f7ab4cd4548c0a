/*
 * Declares the two sides of the reminder list screen: SubPresenter is what the fragment calls to
 * load, page, refresh and toggle reminders, and View2 is what the presenter calls to render
 * results and failures and to read or change refresh and first-visit state.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.List;

/**
 * MVP of 'Flash Sale Reminder List'.
 */
public interface RemindContract {

    interface SubPresenter extends Presenter.PresenterMarker {
        void loadFirstPage();
        /**
         * Checked by the fragment before each loadNextPage call.
         */
        boolean hasMorePages();
        void loadNextPage();
        void refreshList();
        void toggleRemind(GoodsFlashSaleModel item);
    }

    interface View2 extends BaseView.ViewMarker {
        void showFirstVisitNetFailed();
        void showRefreshFailed();
        void showLoadMoreFailed();
        void showEmptyView();
        void showMessage(String msg);
        /**
         * isFirstPage chooses replacing versus appending, isNoMore ends load-more, isFollowing is
         * passed on to the adapter.
         */
        void showGoodsList(List<GoodsFlashSaleModel> dataList, boolean isFirstPage, boolean isNoMore, boolean isFollowing);
        void stopRefreshing();
        boolean isRefreshing();
        /**
         * Read by the presenter on error to choose which failure to show.
         */
        boolean isFirstVisitNet();
        void setFirstVisitNet(boolean firstVisitNet);
    }

}
