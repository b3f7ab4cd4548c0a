/*
 * Defines the two sides of the wish-list screen. The View side receives wish goods, recommended
 * goods, counts, selection state and the different load errors. The Presenter side loads and pages
 * both lists, tracks which goods are selected and removes them. WishListPresenter calls the View
 * methods after each asynchronous result arrives.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public interface WishListContract {

    interface View extends BaseView.ViewMarker{
        void setListVisible(boolean visible);
        void showWishGoods(List<WishGoodsModel> goodsModelList);
        void setWishGoods(@NonNull List<WishGoodsModel> goodsModelList,boolean hasMore);
        /**
         * WishListPresenter passes true for justTotalChanged when it appends any page after the
         * first.
         */
        void appendWishGoods(@NonNull List<WishGoodsModel> goodsModelList,boolean hasMore,boolean justTotalChanged);
        void showRecommendGoods(List<GoodsGeneralModel> goodsModelList, boolean hasMore);
        void showTotalCount(int totalCount);
        void clearWishGoods();
        void hideSelectionBar();
        void showRemainWishGoods(List<WishGoodsModel> goodsModelList);
        void showEmptyView();
        void showRecommendFailed();
        void showMessage(String message);
        void setSelectAllChecked(boolean checked);
        void showWishCount(int count);
        void updateSelectionState();
        void hideRefreshing();
        /**
         * The presenter reads these flags. isRefreshing picks between the refresh error and the
         * load-more error for a failed page. isFirstVisitNet makes any error show the first-load
         * error instead.
         */
        boolean isRefreshing();
        boolean isViewVisible();
        boolean isFirstVisitNet();
        void setFirstVisitNet(boolean visitNet);
        void showFirstLoadError();
        void showLoadError();
        void showLoadMoreError();
    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        void loadWishGoods();
        void loadRecommendGoods();
        String getSelectedGoodsIds(Context context, List<WishGoodsModel> goods);
        /**
         * Maps each goods id to itself.
         */
        SparseArray<Integer> getSelectedGoods();
        void setAllSelected(AdapterWishList adapter, boolean allSelected);
        void updateSelection(GoodsGeneralModel goodsModel);
        void refresh();
        void loadNextPage();
        boolean isHasMoreWish();
        boolean isHasMoreRecommend();
    }
}
