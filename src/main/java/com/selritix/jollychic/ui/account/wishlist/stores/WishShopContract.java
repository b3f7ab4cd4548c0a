/*
 * Pairs a view interface and a presenter interface for the wish-shop list. The presenter holds the
 * selected store ids and paging, and it drives the view only through these calls, reading and
 * mutating the view's shop list directly.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.List;

public class WishShopContract {

    interface WishShopView extends BaseView.ViewMarker {

        void setEditable(boolean editable);

        void refreshBottomOpt();

        void showDeleteToast();

        void updateSelectionCount();

        boolean isAllChecked();

        boolean isListEmpty();

        void showEmptyView();

        void notifyListChanged();

        void setBottomOptVisible(boolean visible);

        void setHasMore(boolean hasMore);

        void setCheckAll(boolean checkAll);

        void resetRefreshing();

        boolean isLoadingMore();

        void notifyAdapterChanged();

        /**
         * Returns the list the presenter edits in place, since deletes and page loads add to it or
         * remove from it and then ask for a redraw.
         */
        List<WishShopModel> getShopList();

        void hideLoading();

        void showLoadError();

        void showLoginPrompt();

        void showLoadMoreError();

        void showFirstVisitError();

        void showLoading();

        /**
         * Paired with setFirstVisitNet, and the presenter clears it on the first result.
         */
        boolean isFirstVisitNet2();

        void setFirstVisitNet(boolean firstVisitNet);
    }

    interface WishShopPresenter extends Presenter.PresenterMarker {

        List<String> getSelectedStoreIds();

        void toggleCheckAll();

        void toggleStore(String storeId);

        void loadWishShops();

        void deleteSelected();
    }
}
