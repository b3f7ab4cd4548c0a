/*
 * Declares the two halves of the browsing-history screen. Presenter is what the view calls to page
 * through history and recommendation lists, track checked goods and delete them. View2 holds the
 * callbacks the presenter uses to push results, loading state and failures back. HistoryPresenter
 * reaches the view by casting getView().getSub() to View2.
 */
package com.selritix.jollychic.ui.account.history;

import android.content.Context;
import android.util.SparseIntArray;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsListModel;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public interface HistoryContract {
    //主功能，同时是Presenter的子功能
    interface Presenter extends PresenterMarker {

        void loadFirstHistoryPage();

        void loadFirstRecommendPage();

        void loadMoreHistory();

        void loadMoreRecommend();

        /**
         * Decrements the page counter that history and recommendation paging share.
         */
        void rollbackPage();//返回上一页

        boolean hasMoreRecommend();

        boolean hasMoreHistory();

        int getPage();

        /**
         * In HistoryPresenter both key and value are the goods id.
         */
        SparseIntArray getCheckedIds();

        void updateChecked(boolean isChecked, List<HistoryGoodsModel> historyGoods);

        void deleteHistory(SparseIntArray checkedIds);

        void refresh();

        void markWished(Context context, List<GoodsGeneralModel> recommendGoods);
    }

    //View的子功能
    interface View2 extends ViewMarker {

        AdapterHistory getHistoryAdapter();

        /**
         * lastPage is the server's isLastPage value, where 1 marks the final page.
         */
        void showHistoryGoods(int lastPage, HistoryGoodsListModel model);

        void showRecommendGoods(List<GoodsGeneralModel> recommendGoods);

        void onHistoryEmpty();

        void onHistoryDeleted();

        void setDeleteEnabled(boolean enable);

        void stopLoading();

        void showFirstLoadFailed();

        void showDeletedToast();

        void finishRecommendLoadMore(boolean isLoadMore);

        void finishHistoryLoadMore(boolean isLoadMore);

        void onHistoryLoadFailed();

        void onRecommendLoadFailed();

        /**
         * While this is true, HistoryPresenter turns any request error into showFirstLoadFailed.
         */
        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean isFirst);

        void setEditMenuVisible(boolean isVisible);

        void resetCheckAll();

        void showNoHistory();
    }
}
