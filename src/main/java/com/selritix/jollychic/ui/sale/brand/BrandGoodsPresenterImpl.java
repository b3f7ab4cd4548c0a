/*
 * Loads a brand's goods in pages through a use case and sends results with tag 107 to the brand
 * goods view. One page counter is shared by fetch, reload, load-more, reset and the error
 * rollback. A failed load-more steps the counter back so a retry asks for the same page. The first
 * non-empty goods list is reported to the tracker once per presenter.
 */
package com.selritix.jollychic.ui.sale.brand;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsPresenterImpl extends BasePresenter implements BrandGoodsContract.BrandGoodsPresenter{

    /**
     * One-based page sent with each request; set to 1 by reloadGoods and resetPage, raised by
     * loadMoreGoods, and lowered again when a load-more fails.
     */
    private int page = 1;//网络请求分页数量
    /**
     * Set on the first tracked list so later pages are not reported again.
     */
    private boolean trackedOnce;
    /**
     * Replaced by each successful response; null until the first one.
     */
    private ArrayList<FilterInfoModel> filterInfoList;//筛选信息

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSubPresenter();
    }

    BrandGoodsPresenterImpl(BaseView brandGoodsView) {
        super(brandGoodsView);
    }

    public BrandGoodsContract.BrandGoodsPresenter asSubPresenter(){
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Reports whether the tag was handled; only 107, whose result is a
        // CategoryGoodsRemoteModel, is.
        boolean isFind = true;
        switch (okModel.getUseCaseTag()) {
            case 107:
                handleGoodsResult((CategoryGoodsRemoteModel) okModel.getResult());
                break;
            default:
                isFind = false;
                break;
        }
        return isFind;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        boolean isFind = true;
        switch (errorModel.getUseCaseTag()) {
            case 107:
                getView().hideLoading();
                // First-visit failure takes precedence; otherwise page 1 means a refresh failed,
                // and any higher page means a load-more failed.
                if (((BrandGoodsContract.BrandGoodsView) getView().getSub()).isFirstVisitNet()) {
                    ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onFirstVisitNetFailed();
                } else if (1 == page) {
                    ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onRefreshFailed();
                } else {
                    // Rolls back the increment from loadMoreGoods: if page 3 fails, page becomes 2
                    // and the next loadMoreGoods requests 3 again.
                    page --;
                    ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onLoadMoreFailed();
                }
                break;
            default:
                isFind = false;
                break;
        }
        return isFind;
    }

    @Override
    public void fetchGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel) {
        // A zero brand id sends nothing and no view callback fires; page keeps whatever
        // reloadGoods or loadMoreGoods set.
        if (brandId == 0) {
            return;
        }
        ReviewApi goodsRepository = RepositoryProvider.getCartRepository();
        // Uses the current page, so callers must set page first, as reloadGoods and loadMoreGoods
        // do.
        CategoryGoodsRequest.CategoryGoodsParams reqParams = new CategoryGoodsRequest.CategoryGoodsParams(brandId, page, categoryFilterModel);
        reqParams.setSortOrder(sortType);
        // The exposure map from the base presenter goes in as the request's filters.
        reqParams.setFilters(createExposureMap());
        executeUseCase(new CategoryGoodsRequest(createUseCaseBundle(), goodsRepository), reqParams);
    }

    @Override
    public void reloadGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel) {
        // Resetting before the fetch makes a refresh always ask for the first page.
        page = 1;
        fetchGoods(brandId, sortType, categoryFilterModel);
    }

    @Override
    public void loadMoreGoods(int brandId, String sortType, CategoryFilterModel categoryFilterModel) {
        // Raised before the request; onResultError lowers it again if the request fails.
        page ++;
        fetchGoods(brandId, sortType, categoryFilterModel);
    }

    @Override
    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    @Override
    public void resetPage() {
        this.page = 1;
    }

    /**
     * 根据访问网络获取商品数据，处理UseCase网络返回结果
     * @param goodsRemoteModel 网络数据结果
     */
    private void handleGoodsResult(CategoryGoodsRemoteModel goodsRemoteModel) {
        // Hidden before branching so the spinner is cleared both on success and on a server-side
        // error.
        getView().hideLoading();
        if (goodsRemoteModel.isServerDataOk()) {
            // Wish marks are applied to the goods before any view callback receives them.
            HomeAdJumper.markWishedGoods(goodsRemoteModel.getGoodsList());
            // Kept so getFilterInfoList returns the filters of the latest successful page.
            filterInfoList = goodsRemoteModel.getFilterInfoList();
            ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onSuggestLoaded(goodsRemoteModel.getSuggestInfoList());
            ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onGoodsLoaded(goodsRemoteModel, page);
            ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onFilterInfoUpdated(filterInfoList);
            ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onFilterLoaded(filterInfoList);//显示筛选
            ((BrandGoodsContract.BrandGoodsView) getView().getSub()).onSuggestFilterReady(goodsRemoteModel.getSuggestInfoList());
            trackFirstGoods(goodsRemoteModel);
        } else {
            // Unlike a request error, a server-side error leaves page unchanged.
            getView().showErrorMsg(goodsRemoteModel.getMessage());
        }
    }

    private void trackFirstGoods(CategoryGoodsRemoteModel goodsRemoteModel) {
        List<GoodsGeneralModel> generalModels = goodsRemoteModel.getGoodsList();
        // Nothing is tracked for an empty goods list, so trackedOnce stays false and a later page
        // can still be tracked.
        if (ListUtils.size(generalModels) > 0) {
            trackGoodsList(generalModels);
        }
    }

    private void trackGoodsList(List<GoodsGeneralModel> generalModels) {
        // The flag is set before the tracker call, so the tracker is reached at most once per
        // presenter.
        if (!trackedOnce) {
            trackedOnce = true;
            // Sends the IDs that GoodsHelper.getFirstThreeGoodsIds picks from the list.
            AppsFlyerTracker.getInstance().trackContentList(getActivityCtx(), GoodsHelper.getFirstThreeGoodsIds(generalModels));
        }
    }
}
