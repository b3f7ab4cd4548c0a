/*
 * Presenter for the category goods screen: it pages goods from the cart repository and forwards
 * the results to the CategoryView. loadGoods builds a paged request and runs it as a use case.
 * onResultOk and onResultError act only on use-case tag 106. On success it renders the page with
 * its filters and suggestions; on failure it chooses between the network, empty and load-more
 * error views. pageIndex is moved before each request and rolled back when a later page fails, so
 * a retry asks for the same page.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsPresenter extends BasePresenter implements CategoryContract.CategoryPresenter {

    /**
     * 分页加载商品的页码
     */
    private int pageIndex = 1;
    /**
     * Filters from the last successful response. They are handed to the view and returned by
     * getFilterInfoList, and stay null until one succeeds.
     */
    private ArrayList<FilterInfoModel> filterInfoList;
    /**
     * 是否已经打点显示过商品
     */
    private boolean isShowGoods;

    /**
     * Returns this instance so callers can cast it to CategoryContract.CategoryPresenter.
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        return asCategoryPresenter();
    }

    CategoryGoodsPresenter(BaseView view) {
        super(view);
    }

    public CategoryContract.CategoryPresenter asCategoryPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        switch (resultModel.getUseCaseTag()) {
            // Only tag 106 is handled. Any other tag returns false without side effects.
            case 106:
                handleGoodsResult((CategoryGoodsRemoteModel)resultModel.getResult());
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        switch (resultModel.getUseCaseTag()) {
            case 106:
                this.getView().hideLoading();
                // A failure on the first visit shows the network error. A later failure on page 1
                // shows the empty view. A failure on any other page lowers pageIndex again.
                // Example: loadMoreGoods moves the index from 2 to 3, the failure returns it to 2,
                // and the next load-more asks for 3 again.
                if (((CategoryContract.CategoryView) this.getView().getSub()).isFirstVisitNet()) {
                    ((CategoryContract.CategoryView) this.getView().getSub()).showNetworkError();
                } else {
                    if (1 == pageIndex) {
                        ((CategoryContract.CategoryView) this.getView().getSub()).showEmptyView();
                    } else {
                        this.pageIndex--;
                        ((CategoryContract.CategoryView) this.getView().getSub()).showLoadMoreError();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void loadGoods(int categoryId, CategoryFilterModel categoryFilter) {
        // An id of 0 sends no request, but any change that refreshGoods or loadMoreGoods already
        // made to pageIndex remains.
        if (categoryId == 0) {
            return;
        }
        ReviewApi api = RepositoryProvider.getCartRepository();
        CategoryGoodsPagedRequest.CategoryGoodsPagedParams params
                = new CategoryGoodsPagedRequest.CategoryGoodsPagedParams(categoryId,pageIndex,categoryFilter);
        // The view's getPageIndex value goes in as the page size. The presenter's own pageIndex,
        // passed to the constructor above, is the page number.
        params.setPageSize(((CategoryContract.CategoryView) this.getView().getSub()).getPageIndex());
        params.setFilters(createExposureMap());
        executeUseCase(new CategoryGoodsPagedRequest(createUseCaseBundle(), api),params);
    }

    @Override
    public void refreshGoods(int categoryId, CategoryFilterModel categoryFilter) {
        // Restarting at page 1 makes the view treat the result as a fresh first page.
        pageIndex = 1;
        loadGoods(categoryId, categoryFilter);
    }

    @Override
    public void loadMoreGoods(int categoryId, CategoryFilterModel categoryFilter) {
        // The index is raised before the request. onResultError undoes the rise when that page
        // fails.
        pageIndex++;
        loadGoods(categoryId, categoryFilter);
    }

    @Override
    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    @Override
    public void resetPageIndex() {
        this.pageIndex = 1;
    }

    /**
     * Loading is hidden in both branches. On a server success it marks wished goods and stores the
     * filters. It then calls the view in this order: suggestions, the goods for the current
     * pageIndex, filter info and filter list (both given the same list), suggestion info, and
     * finally tracking. A server-side failure only shows the message and leaves pageIndex as it
     * is.
     */
    private void handleGoodsResult(CategoryGoodsRemoteModel result) {
        this.getView().hideLoading();
        if (result.isServerDataOk()) {
            HomeAdJumper.markWishedGoods(result.getGoodsList());
            filterInfoList = result.getFilterInfoList();
            ((CategoryContract.CategoryView) this.getView().getSub()).setSuggestFilters(result.getSuggestInfoList());
            ((CategoryContract.CategoryView) this.getView().getSub()).renderGoods(result,this.pageIndex);
            ((CategoryContract.CategoryView) this.getView().getSub()).setFilterInfo(filterInfoList);
            ((CategoryContract.CategoryView) this.getView().getSub()).setFilterList(filterInfoList);
            ((CategoryContract.CategoryView) this.getView().getSub()).setSuggestInfo(result.getSuggestInfoList());

            trackGoodsList(result);
        } else {
            this.getView().showErrorMsg(result.getMessage());
        }
    }

    private void trackGoodsList(CategoryGoodsRemoteModel result) {
        List<GoodsGeneralModel> goodsModels = result.getGoodsList();
        if (ListUtils.size(goodsModels) > 0) {
            showGoodsOnce(goodsModels);
        }
    }

    /**
     * Description：只上报一次商品数据
     */
    private void showGoodsOnce(List<GoodsGeneralModel> goodsModels) {
        // isShowGoods is never reset, so only the first non-empty page for each presenter instance
        // is reported, and only its first three goods ids.
        if (!isShowGoods) {
            isShowGoods = true;

            AppsFlyerTracker.getInstance().trackContentList(getActivityCtx(), GoodsHelper.getFirstThreeGoodsIds(goodsModels));

        }
    }
}
