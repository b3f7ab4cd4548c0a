/*
 * Contract between the edition screen and its presenter. EdtionView is what the presenter calls to
 * show, append, insert, remove and refresh rows and to report refresh or load-more results.
 * EdtionPresenter receives the user's refresh, load-more, retry, follow and store-more actions.
 * BaseEdtionFragment treats -1 from findItemPosition as no matching row.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.List;

public interface EdtionContract {
    interface EdtionView extends BaseView.ViewMarker {
        void showItems(@NonNull List<BaseEdtionOperationModel> items, int spanCount);

        void appendItems(@NonNull List<BaseEdtionOperationModel> items);

        void scrollToPosition(int position, int height);

        void refreshItem(int position);

        void onItemsInserted(int position, int count);

        void showFallbackAdapter();

        void finishLoadMore(boolean hasMore);

        void stopRefreshing();

        int countItems();

        void showRefreshFailed();

        void showLoadMoreFailed();

        void onItemRemoved(int position);
    }

    interface EdtionPresenter extends Presenter.PresenterMarker {
        void requestLoadMore();

        void requestRefresh();

        void requestRetry();

        void likeStore(int storeId);

        int findItemPosition(int timestamp);

        int getTabPosition();

        void onStoreMoreClick();
    }
}
