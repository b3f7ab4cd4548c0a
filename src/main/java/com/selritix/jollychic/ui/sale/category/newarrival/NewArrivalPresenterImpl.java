/*
 * Loads new-arrival goods for a tab and routes the results back to the view. Each loadGoods call
 * records its use case id under the tab position, so an error response can be traced to its tab by
 * its sequence number. Page numbers per tab live in a SparseIntArray that the view sets, reads and
 * steps. Only page-one responses are cached, in a SparseArray of limited size. The first
 * successful response on the first visit also carries the tab list, which is shown and used to set
 * every tab's page to 1.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.a.a.e.category.NewArrivalGoodsRequest;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListModel;
import com.selritix.jollychic.ui.sale.category.newarrival.model.NewInTabModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

import java.util.ArrayList;
import java.util.List;

public class NewArrivalPresenterImpl extends BasePresenter implements
        NewArrivalContract.NewArrivalPresenter {

    /**
     * Maps a tab position to the id of the latest request for that tab; a newer request replaces
     * the older id.
     */
    private SparseArray<Integer> seqIndexMap;
    private SparseArray<GoodsNewInListModel> goodsCache;
    /**
     * Current page for each tab position; it stays null until setPage or initPageNumbers runs.
     */
    private SparseIntArray pageNumbers;
    private final int initialPage = 1;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    NewArrivalPresenterImpl(BaseView view) {
        super(view);
    }

    /**
     * 视图转换
     */
    public NewArrivalContract.NewArrivalPresenter asPresenter() {
        return this;
    }

    /**
     * 处理从后台返回的结果集
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        ((NewArrivalContract.NewArrivalView) getView().getSub()).hideLoading();

        boolean isPass = true;
        // Loading is hidden for any result, but only tag 105 is handled here; any other tag
        // returns false.
        switch (resultModel.getUseCaseTag()) {
            case 105:
                GoodsNewInListModel modelNewInList = (GoodsNewInListModel) resultModel.getResult();

                // When the server status is not OK, the message is shown and nothing is cached.
                if (modelNewInList.isServerDataOk()) {
                    // Tabs are built only on the first visit to tab 0, and this also resets every
                    // tab's page to 1.
                    if (((NewArrivalContract.NewArrivalView) getView().getSub()).isFirstPageVisit()) {
                        List<NewInTabModel> list = modelNewInList.getTabList();
                        ((NewArrivalContract.NewArrivalView) getView().getSub()).showTabs(list);
                        initPageNumbers(list);
                    }
                    cacheAndShow(modelNewInList);
                } else {
                    ((NewArrivalContract.NewArrivalView) getView().getSub()).showLoadError(modelNewInList);
                }
                break;
            default:
                isPass = false;
                break;
        }
        return isPass;
    }

    /**
     * 处理从后台返回的错误结果集
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        ResponseVolleyEntity resultEntity = (ResponseVolleyEntity) resultModel.getError();
        // Before the first success the whole screen shows the network error. After that, the
        // failed request's tab is found by matching its sequence number in seqIndexMap, and -1
        // means no tab matched.
        if (((NewArrivalContract.NewArrivalView) getView().getSub()).needsInitialLoad()) {
            ((NewArrivalContract.NewArrivalView) getView().getSub()).showNetError();
        } else {
            int seqIndex = OrderListDialogs.findKeyByValue(seqIndexMap, resultEntity.getSeqNum());
            if (seqIndex != -1) {
                ((NewArrivalContract.NewArrivalView) getView().getSub()).onPageLoadFailed(seqIndex);
            }
        }
        // The error is always reported as handled.
        return true;
    }

    @Override
    public void loadGoods(int sort, int currentPage, int currentTab, int position) {
        // Builds the parameters from sort, page, tab and the exposure map, runs the request, and
        // then records its use case id under position.
        ReviewApi mallApi = RepositoryProvider.getCartRepository();
        NewArrivalGoodsRequest.NewArrivalGoodsParams params = new NewArrivalGoodsRequest
                .NewArrivalGoodsParams(sort, currentPage, currentTab, createExposureMap());
        NewArrivalGoodsRequest useCase = new NewArrivalGoodsRequest(createUseCaseBundle(), mallApi);
        executeUseCase(useCase, params);
        getSeqIndexMap().put(position, useCase.getUseCaseId());
    }

    public SparseArray<Integer> getSeqIndexMap() {
        if (seqIndexMap == null) {
            seqIndexMap = new SparseArray<>();
        }
        return seqIndexMap;
    }

    @Override
    public void setPage(int index, int startPage) {
        if (pageNumbers == null) {
            pageNumbers = new SparseIntArray();
        }
        pageNumbers.put(index, startPage);
    }

    @Override
    public int getPage(int index) {
        // With no page state the result is 1; once the array exists, a tab that was never set
        // reads as 0, the SparseIntArray default.
        return pageNumbers != null ? pageNumbers.get(index) : initialPage;
    }

    @Override
    public void changePage(int index, boolean pre) {
        // Does nothing until page state exists; otherwise steps the page by one, so page 2 with
        // pre set to true becomes 1.
        if (pageNumbers != null) {
            if (pre) {
                int minus = pageNumbers.get(index);
                minus -= 1;
                pageNumbers.put(index, minus);
            } else {
                int plus = pageNumbers.get(index);
                plus += 1;
                pageNumbers.put(index, plus);
            }
        }
    }

    @NonNull
    @Override
    public SparseArray<GoodsNewInListModel> getGoodsCache() {
        if (goodsCache == null) {
            // Initial capacity of 5, matching the size check in cacheGoods.
            goodsCache = new SparseArray<>(5);
        }
        return goodsCache;
    }

    @Nullable
    @Override
    public GoodsNewInListModel getCachedGoods(int currentTab) {
        return getGoodsCache().get(currentTab);
    }

    /**
     * Sets every tab index from 0 to size-1 to page 1; for example, three tabs give {0:1, 1:1,
     * 2:1}.
     */
    private void initPageNumbers(List<NewInTabModel> modelList) {
        if (pageNumbers == null) {
            pageNumbers = new SparseIntArray();
        }
        for (int i = 0; i < modelList.size(); i++) {
            pageNumbers.put(i, initialPage);
        }
    }

    private void cacheAndShow(GoodsNewInListModel modelNewInList) {
        // Responses with an empty goods list are neither cached nor shown.
        if (modelNewInList == null || ListUtils.isEmpty(modelNewInList.getGoodsList())) {
            return;
        }
        // Marks wished goods in place; the list must be an ArrayList, or this cast throws.
        HomeAdJumper.markWishedGoods((ArrayList<GoodsGeneralModel>) modelNewInList.getGoodsList());
        cacheGoods(modelNewInList);
        ((NewArrivalContract.NewArrivalView) getView().getSub()).showGoodsList(modelNewInList);
    }

    private void cacheGoods(GoodsNewInListModel modelNewInList) {
        SparseArray<GoodsNewInListModel> goodsCache = getGoodsCache();
        // Once the cache holds more than five entries, the entry with the smallest tab key is
        // removed before the new one is added, so the cache can reach six entries.
        if (goodsCache.size() > 5) {
            goodsCache.removeAt(0);
        }
        // Only responses whose tab is on page 1 when the response arrives are cached, so
        // fetchCurrentGoods restores first pages only.
        if (getPage(modelNewInList.getSeq()) == 1) {
            getGoodsCache().put(modelNewInList.getSeq(), modelNewInList);
        }
    }
}
