/*
 * Loads one page of a store's category goods list and passes the outcome to the view. The view
 * supplies the store id and category id, while this presenter keeps the current page number and an
 * optional sort model. Each load builds a StoreGoodsRequest from these and runs it through
 * executeUseCase. Results come back through onResultOk and onResultError under use-case tag 132:
 * success hides the loaders and hands the parsed page to the view, and failure shows a
 * first-visit, refresh or load-more error, rolling the page back on load-more. The page field
 * reads 0 until initData sets it to 1.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.sale.store.request.StoreGoodsRequest;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

/**
 * <br> ClassName:   StoreGoodsCategoryPresenter
 * <br> Description: store goods category page presenter
 */
public class StoreGoodsCategoryPresenter extends BasePresenter
        implements StoreGoodsListContract.Presenter {

    /**
     * Last sort passed to updateSort. While it is null, requests carry no sort value or sort
     * order.
     */
    private StoreSortModel sortModel;
    /**
     * One-based page number sent with every request. loadNextPage raises it before loading, and
     * onResultError lowers it again when a later page fails, so after a failed load-more it again
     * names the last page that loaded.
     */
    private int page;

    @Override
    public Presenter.PresenterMarker getSub() {
        return self();
    }

    public StoreGoodsCategoryPresenter(BaseView view) {
        super(view);
    }

    public StoreGoodsListContract.Presenter self() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        boolean result = false;
        // Only tag 132 is handled here; any other tag falls through and the method returns false.
        switch (resultModel.getUseCaseTag()) {
            case 132:
                ((StoreGoodsListContract.View2) getView().getSub()).setFirstVisitNet(false);
                getView().hideProcessLoading();
                getView().hideLoading();
                handleGoodsResult((StoreGoodsRemoteModel) resultModel.getResult());
                result = true;
        }

        return result;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        boolean result = false;
        switch (resultModel.getUseCaseTag()) {
            case 132:
                getView().hideProcessLoading();
                getView().hideLoading();
                // The first-visit state is checked before the page number. Otherwise page 1 means
                // a refresh failed, and a higher page means a load-more failed. In that case the
                // page is stepped back, for example from 3 to 2, so the next loadNextPage asks for
                // page 3 again.
                if (((StoreGoodsListContract.View2) getView().getSub()).isFirstVisitNet()) {
                    ((StoreGoodsListContract.View2) getView().getSub()).showFirstVisitNetFailed();
                }
                else if (page == 1) {
                    ((StoreGoodsListContract.View2) getView().getSub()).showRefreshFailed();
                }
                else if (page > 1) {
                    page --;
                    ((StoreGoodsListContract.View2) getView().getSub()).showLoadMoreFailed();
                }

                result = true;
        }
        return result;
    }

    @Override
    public void initData(Bundle extras) {
        page = 1;
    }

    @Override
    public void loadFirstPage() {
        GoodsService service = RepositoryProvider.getSessionRepository();
        StoreGoodsRequest.StoreGoodsParams params = new StoreGoodsRequest.StoreGoodsParams(
                ((StoreGoodsListContract.View2) getView().getSub()).getStoreId(), page);
        params.setCatId(((StoreGoodsListContract.View2) getView().getSub()).getCatId());
        if (sortModel != null) {
            params.setSortValue(sortModel.getSortValue());
            params.setSortBy(sortModel.getSortBy());
        }
        executeUseCase(new StoreGoodsRequest(createUseCaseBundle(), service), params);
    }

    @Override
    public void refreshGoods() {
        // Resetting to page 1 and showing the loader before the request makes a refresh reload the
        // list from its start.
        page = 1;
        getView().showLoading();
        loadFirstPage();
    }

    /**
     * Only flips the given model's sortBy between 1 and 2, and any other starting value becomes 1.
     * It neither stores the model nor starts a load; updateSort and a load are separate calls.
     */
    @Override
    public void selectSort(StoreSortModel model) {
        //toggle the sort order between 1 and 2
        model.setSortBy(1 == model.getSortBy() ? 2 : 1);
    }

    @Override
    public void loadNextPage() {
        // The page is incremented before the request is built, so with page 2 shown,
        // loadFirstPage, which sends whatever page currently holds, asks for page 3.
        page ++;
        loadFirstPage();
    }

    @Override
    public void updateSort(StoreSortModel sortModel) {
        // The reference is kept as is, so later selectSort calls on the same object change what
        // the next request sends.
        this.sortModel = sortModel;
    }

    private void handleGoodsResult(StoreGoodsRemoteModel resultModel) {
        // A response that arrives but is marked not OK by the server only shows its message.
        // Unlike a failure in onResultError, it leaves page unchanged.
        if (resultModel.isServerDataOk()) {
            ((StoreGoodsListContract.View2) getView().getSub()).showGoodsList(resultModel, page);
        }
        else {
            getView().showErrorMsg(resultModel.getMessage());
        }
    }

}
