/*
 * Drives the wish-list screen. Logged-in users get their wished goods page by page from the
 * server, and guests get them by the locally stored id string. Each asynchronous result is routed
 * by its use-case tag in onResultOk or onResultError. Recommended goods are loaded when the wish
 * list is empty or too short to fill the screen. The request methods and the result handlers share
 * the counters page and recommendPage, so each request depends on the counter being set first:
 * refresh resets both to 1, and loadNextPage advances page before loading.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.domain.usecase.account.wishlist.GoodsCollectRequest;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.domain.usecase.account.wishlist.WishGoodsListSearchRequest;
import com.selritix.jollychic.domain.usecase.account.wishlist.WishGoodsListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

import java.util.ArrayList;
import java.util.List;

public class WishListPresenter extends BasePresenter implements WishListContract.Presenter {

    /**
     * Sent by requestWishList. loadNextPage raises it and refresh resets it. onResultError steps
     * it back when a load-more fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * The next recommendation page. loadRecommendGoods sends it and then increments it, so callers
     * set it to 1 before they want the first page.
     */
    private int recommendPage = 1;
    /**
     * Starts false. handleWishPageResult sets it from getIsLastPage, and handleCollectResult sets
     * it true when ids remain.
     */
    private boolean hasMoreWish;
    private boolean hasMoreRecommend = true;
    /**
     * Set by any recommendation result. After that, handleCollectResult no longer requests
     * recommendations for an empty list.
     */
    private boolean hasShownRecommend;
    /**
     * Each selected goods id maps to itself. getSelectedGoods creates the map on first use.
     */
    private SparseArray<Integer> selectedGoods;

    public WishListPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getPresenter();
    }

    public WishListContract.Presenter getPresenter() {
        return this;
    }

    /**
     * Every successful result clears the refreshing indicator and the first-visit flag before
     * dispatch, including tags not handled here, which return false.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((WishListContract.View) getView().getSub()).hideRefreshing();
        ((WishListContract.View) getView().getSub()).setFirstVisitNet(false);
        switch (resultOkModel.getUseCaseTag()) {
            case 311:
                handleCollectResult(resultOkModel);
                // loadWishGoods runs after handleCollectResult, which may already have called
                // refresh, reset page to 1 and started a load.
                loadWishGoods();
                return true;
            case 309:
                handleWishPageResult(resultOkModel);
                return true;
            case 197:
                handleRecommendResult(resultOkModel);
                return true;
            case 307:
                handleWishListResult(resultOkModel);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        getView().hideLoading();
        if (((WishListContract.View) getView().getSub()).isFirstVisitNet()) {
            ((WishListContract.View) getView().getSub()).showFirstLoadError();
            return true;
        }

        switch (model.getUseCaseTag()) {
            case 309:
                // A failed pull-to-refresh keeps page as it is. A failed load-more undoes the
                // increment from loadNextPage: page 3 goes back to 2, so the next loadNextPage
                // requests page 3 again.
                if (((WishListContract.View) getView().getSub()).isRefreshing()) {
                    ((WishListContract.View) getView().getSub()).showLoadError();
                } else {
                    page--;
                    ((WishListContract.View) getView().getSub()).showLoadMoreError();
                }
                return true;
            case 197:
                ((WishListContract.View) getView().getSub()).showRecommendFailed();
                return true;
            default:
                return false;
        }
    }

    /**
     * The result's ids form a comma-separated string, and the number of pieces becomes the wish
     * count: "12,34,56" gives 3. The string is saved locally even when it is empty. The view's
     * selection state is then refreshed.
     */
    private void handleCollectResult(ResultOkModel resultOkModel) {
        getView().hideProcessLoading();
        GoodsCollectModel goodsCollectModel = (GoodsCollectModel) resultOkModel.getResult();
        if (goodsCollectModel.isServerDataOk()) {
            String ids = goodsCollectModel.getGoodsIdList();
            if (!TextUtils.isEmpty(ids)) {
                getView().hideLoading();
                ((WishListContract.View) getView().getSub()).showWishCount(ids.split(",").length);
                hasMoreWish = true;
                // Reloads from page 1 only if the screen is visible, the user is logged in and
                // hasMoreWish was just set to true.
                refreshIfNeeded();
            } else {
                ((WishListContract.View) getView().getSub()).showEmptyView();
                // Once recommendations have been shown, this path does not request them again.
                if (!hasShownRecommend) {
                    recommendPage = 1;
                    loadRecommendGoods();
                }
            }
            WishListHelper.saveWishIds(ids);
            ((WishListContract.View) getView().getSub()).updateSelectionState();
        } else {
            ((WishListContract.View) getView().getSub()).showMessage(goodsCollectModel.getMessage());
        }
    }

    /**
     * Handles the whole wish list at once. An empty list clears the items, shows the empty view
     * and restarts recommendations at page 1. Otherwise the goods are marked as wished and shown,
     * and recommendations follow if the list is too short to fill the screen.
     */
    private void handleWishListResult(ResultOkModel resultOkModel) {
        getView().hideLoading();
        WishGoodsListModel goodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (goodsListModel.isServerDataOk()) {
            List<WishGoodsModel> wishGoods = goodsListModel.getWishGoodsList();
            if (ListUtils.isEmpty(wishGoods)) {
                ((WishListContract.View) getView().getSub()).clearWishGoods();
                ((WishListContract.View) getView().getSub()).showEmptyView();
                recommendPage = 1;
                loadRecommendGoods();
            } else {
                markWishedGoods(wishGoods);
                ((WishListContract.View) getView().getSub()).setListVisible(true);
                ((WishListContract.View) getView().getSub()).showWishGoods(wishGoods);
                loadMoreIfScreenNotFilled(wishGoods.size());
            }
        } else {
            ((WishListContract.View) getView().getSub()).showMessage(goodsListModel.getMessage());
        }
    }

    /**
     * Handles one page of the server wish list. An empty page 1 resets the list to empty. An empty
     * page of any number starts recommendations from page 1, so reaching the end of the wish list
     * leads into recommendations.
     */
    private void handleWishPageResult(ResultOkModel resultOkModel) {
        WishGoodsListModel goodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (goodsListModel.isServerDataOk()) {
            List<WishGoodsModel> wantGoods = goodsListModel.getWishGoodsList();
            if (ListUtils.isEmpty(wantGoods)) {
                if (page == 1) {
                    getView().hideLoading();
                    ((WishListContract.View) getView().getSub()).setWishGoods(new ArrayList<WishGoodsModel>(), false);
                    ((WishListContract.View) getView().getSub()).showEmptyView();
                }
                recommendPage = 1;
                loadRecommendGoods();
            } else {
                getView().hideLoading();
                markWishedGoods(wantGoods);
                // An isLastPage value of 1 ends paging; any other value, such as 0, means more
                // pages follow.
                hasMoreWish = (goodsListModel.getIsLastPage() != 1);
                ((WishListContract.View) getView().getSub()).showTotalCount(goodsListModel.getTotal());
                // Page 1 replaces the list and passes true for hasMore whatever hasMoreWish is.
                // Later pages are appended with the computed flag.
                if (page == 1) {
                    ((WishListContract.View) getView().getSub()).setWishGoods(wantGoods, true);
                    loadMoreIfScreenNotFilled(wantGoods.size());
                } else {
                    ((WishListContract.View) getView().getSub()).appendWishGoods(wantGoods, hasMoreWish, true);
                }
            }
        } else {
            ((WishListContract.View) getView().getSub()).showMessage(goodsListModel.getMessage());
        }
    }

    /**
     * Estimates how many rows fit: the screen height minus 88dp, divided by 112dp per row. A
     * 2000px screen at density 3 gives (2000 - 264) / 336, about 5.2, which rounds to 5. So 4
     * loaded items trigger recommendations from page 1 and 5 do not. Without an activity context
     * nothing happens.
     */
    private void loadMoreIfScreenNotFilled(int size) {
        // the screen has room for more rows than were loaded
        if (getActivityCtx() != null && Math.round((ScreenManager.getInstance().getScreenHeight()
                - DensityUtils.dp2px(getActivityCtx(), 88.0F)) / DensityUtils.dp2px(getActivityCtx(), 112.0F)) > size) {
            recommendPage = 1;
            loadRecommendGoods();
        }
    }

    /**
     * Any recommendation result marks recommendations as shown. An empty page with more to come
     * requests the next page at once, because recommendPage was already advanced. An empty last
     * page is still passed to the view together with its hasMore flag. A result that is not
     * server-OK shows nothing.
     */
    private void handleRecommendResult(ResultOkModel resultOkModel) {
        getView().hideLoading();
        hasShownRecommend = true;
        RelRecommendGoodsModel recommendModel = (RelRecommendGoodsModel) resultOkModel.getResult();
        if (recommendModel.isServerDataOk()) {
            List<GoodsGeneralModel> generalModelList = recommendModel.getGoods();
            hasMoreRecommend = (recommendModel.getIsLastPage() != 1);
            if (ListUtils.isNotEmpty(generalModelList)) {
                HomeAdJumper.markWishedGoods(generalModelList);
                ((WishListContract.View) getView().getSub()).showRecommendGoods(generalModelList, hasMoreRecommend);
            } else if (hasMoreRecommend) {
                loadRecommendGoods();
            } else {
                ((WishListContract.View) getView().getSub()).showRecommendGoods(generalModelList, hasMoreRecommend);
            }
        }
    }

    /**
     * Sets each item's wished flag by checking whether the stored wish-id string contains the id
     * wrapped by GoodsHelper.wrapTag.
     */
    private void markWishedGoods(List<WishGoodsModel> wishGoods) {
        for (WishGoodsModel goods : wishGoods) {
            String id = GoodsHelper.wrapTag("" + goods.getGoodsId());
            goods.setWished(WishListHelper.getWishIds().contains(id));
        }
    }

    /**
     * Logged-in users page through the server list. Guests load all their locally stored ids in
     * one request, and page is not used.
     */
    @Override
    public void loadWishGoods() {
        if (UserSecurityManager.getInstance().isLogin()) {
            requestWishList();
        } else {
            loadLocalWishGoods();
        }
    }

    /**
     * A guest with no stored ids gets the empty view and recommendations from page 1. Otherwise
     * the count comes from the stored ids ("5,9" shows 2), and the goods for all of them are
     * requested together.
     */
    private void loadLocalWishGoods() {
        String idList = WishListHelper.getReversedWishIds();
        if (TextUtils.isEmpty(idList)) {
            ((WishListContract.View) getView().getSub()).hideRefreshing();
            ((WishListContract.View) getView().getSub()).clearWishGoods();
            ((WishListContract.View) getView().getSub()).showEmptyView();
            recommendPage = 1;
            loadRecommendGoods();
        } else {
            ((WishListContract.View) getView().getSub()).showWishCount(idList.split(",").length);
            requestWishGoodsByIds(idList);
        }
    }

    private void requestWishGoodsByIds(String goodsIds) {
        WishlistService useCaseDataSource =
                RepositoryProvider.getCurrencyRepository();
        WishGoodsListSearchRequest.WishGoodsListSearchParams requestValues =
                new WishGoodsListSearchRequest.WishGoodsListSearchParams(goodsIds, createExposureMap());
        executeUseCase(new WishGoodsListSearchRequest(createUseCaseBundle(),
                useCaseDataSource), requestValues);
    }

    /**
     * Builds the request with WishListHelper.buildCollectParams, passing 0 as its second argument.
     * The response arrives later through onResultOk.
     */
    public void requestGoodsCollect(String goodsIds) {
        WishlistService useCaseDataSource =
                RepositoryProvider.getCurrencyRepository();
        GoodsCollectRequest.GoodsCollectParams requestValues =
                new GoodsCollectRequest.GoodsCollectParams(WishListHelper.buildCollectParams(goodsIds, 0));
        executeUseCase(new GoodsCollectRequest(createUseCaseBundle(),
                useCaseDataSource), requestValues);
    }

    private void requestWishList() {
        WishlistService useCaseDataSource =
                RepositoryProvider.getCurrencyRepository();
        executeUseCase(new WishGoodsListRequest(createUseCaseBundle(),
                useCaseDataSource), new WishGoodsListRequest.WishGoodsListParams(page, createExposureMap()));
    }

    @Override
    public void loadNextPage() {
        // page is advanced before the request is sent; onResultError reverts it if the load fails
        // while not refreshing.
        page++;
        loadWishGoods();
    }

    @Override
    public void refresh() {
        // Resets both paging counters and the recommendation flag, then reloads from the first
        // wish page.
        hasMoreRecommend = true;
        recommendPage = 1;
        page = 1;
        loadWishGoods();
    }

    private void refreshIfNeeded() {
        if (((WishListContract.View) getView().getSub()).isViewVisible() && UserSecurityManager.getInstance().isLogin() && hasMoreWish) {
            refresh();
        }
    }

    @Override
    public boolean isHasMoreWish() {
        return hasMoreWish;
    }

    @Override
    public boolean isHasMoreRecommend() {
        return hasMoreRecommend;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public SparseArray<Integer> getSelectedGoods() {
        // Created with an initial capacity of 5; the same instance is then reused by every
        // selection call.
        if (selectedGoods == null) {
            selectedGoods = new SparseArray<Integer>(5);
        }
        return selectedGoods;
    }

    @Override
    public void setAllSelected(AdapterWishList adapter, boolean isSelAll) {
        // With no adapter or no data, the method returns without touching the selection or the
        // select-all checkbox.
        if (adapter == null || !ListUtils.isNotEmpty(adapter.getData())) {
            return;
        }
        List<WishGoodsModel> data = adapter.getData();

        if (isSelAll) {
            // Adds every id in the adapter's data as both key and value, so an id that is already
            // selected is overwritten rather than duplicated.
            for (int i = 0; i < data.size(); i++) {
                int goodsId = data.get(i).getGoodsId();
                getSelectedGoods().put(goodsId, goodsId);
            }
        } else {
            // Deselecting clears the whole map, including ids that are not in this adapter.
            getSelectedGoods().clear();
        }
        ((WishListContract.View) getView().getSub()).setSelectAllChecked(isSelAll);
    }

    @Override
    public String getSelectedGoodsIds(Context context, List<WishGoodsModel> data) {
        ArrayList<WishGoodsModel> remainWishGoods = new ArrayList<WishGoodsModel>();
        String collectIds = WishListHelper.filterWishIds(data, getSelectedGoods(), remainWishGoods);
        if (UserSecurityManager.getInstance().isLogin()) {
            getView().showLoading(false);
            requestGoodsCollect(collectIds);
            ((WishListContract.View) getView().getSub()).hideSelectionBar();
        } else {
            WishListHelper.removeWishIds(collectIds);
            ((WishListContract.View) getView().getSub()).showWishCount(remainWishGoods.size());
            // A guest who removed every item gets the empty view instead of only hiding the
            // selection bar.
            if (remainWishGoods.isEmpty()) {
                ((WishListContract.View) getView().getSub()).showEmptyView();
            } else {
                ((WishListContract.View) getView().getSub()).hideSelectionBar();
            }
            ((WishListContract.View) getView().getSub()).updateSelectionState();
        }
        ((WishListContract.View) getView().getSub()).showRemainWishGoods(remainWishGoods);
        return collectIds;
    }

    @Override
    public void updateSelection(GoodsGeneralModel generalModel) {
        WishListHelper.toggleSelectedGoods(generalModel, getSelectedGoods());
    }

    @Override
    public void loadRecommendGoods() {
        ReviewApi dataSource = RepositoryProvider.getCartRepository();
        RelRecommendGoodsRequest useCase =
                new RelRecommendGoodsRequest(createUseCaseBundle(), dataSource);
        RelRecommendGoodsRequest.RelRecommendGoodsParams params =
                new RelRecommendGoodsRequest.RelRecommendGoodsParams(0, 3, recommendPage, 0);
        // The exposure headers from createExposureMap are attached, as they are for the wish-list
        // requests.
        params.setHeaders(createExposureMap());
        executeUseCase(useCase, params);
        recommendPage++;
    }
}
