/*
 * Keeps the page cursor for one promotion's goods and turns each page request into a network use
 * case; results tagged 208 go to the view's refresh, message and list methods, and failures to its
 * load-error handler. loadFirstPage resets the cursor, showLoadError moves it forward and
 * finishRefresh steps it back.
 */
package com.selritix.jollychic.ui.sale.event;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListModel;

public class SalesEventsPresenter extends BasePresenter implements SalesEventsContract.SalesEventsPresenterContract {

    /**
     * Also decides refresh versus append: a result counts as a refresh only while page equals it.
     */
    private final int firstPage = 1;
    private int page = firstPage;
    private String promoteSn;
    private boolean fromCart;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    SalesEventsPresenter(BaseView baseView) {
        super(baseView);
    }

    public SalesEventsContract.SalesEventsPresenterContract asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandle = true;
        // Only tag 208 is handled; other tags return false, leaving them to other handlers.
        switch (resultOkModel.getUseCaseTag()) {
            case 208:
                //handle results
                handleResult(resultOkModel);
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean isHandle = true;
        switch (resultErrorModel.getUseCaseTag()) {
            case 208:
                //展示加载错误
                ((SalesEventsContract.SalesEventsViewContract) getView().getSub()).showLoadError();
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle;
    }

    /**
     * 发送请求
     */
    private void requestGoods() {
        //request promote goods
        ReviewApi reviewApi = RepositoryProvider.getCartRepository();
        // Each call builds a new request from the cart repository with the current promoteSn and
        // page; the selected flag carries the from-cart mode.
        PromoteGoodsListRequest request = new PromoteGoodsListRequest(createUseCaseBundle(), reviewApi);
        PromoteGoodsListRequest.PromoteGoodsListParams params
                = new PromoteGoodsListRequest.PromoteGoodsListParams(promoteSn, page);
        params.setSelected(fromCart);
        executeUseCase(request, params);
    }

    @Override
    public void loadFirstPage() {
        // Resetting first means a pull after several pages starts again from page 1 and replaces
        // the list.
        page = firstPage;
        requestGoods();
    }

    /**
     * Example: after page 2 has loaded this requests page 3; if that fails the view calls
     * finishRefresh, page returns to 2, and the next trigger asks for 3 again.
     */
    @Override
    public void showLoadError() {
        //上拉加载第n + 1页
        page += 1;
        requestGoods();
    }

    /**
     * handle results
     */
    private void handleResult(ResultOkModel resultOkModel) {
        ((SalesEventsContract.SalesEventsViewContract) getView().getSub()).finishRefresh();

        // The view's refresh state is finished before this, so a null result stops the indicators
        // but leaves the list unchanged.
        PromoteGoodsListModel promoteGoodsListModel = (PromoteGoodsListModel) resultOkModel.getResult();
        if (promoteGoodsListModel != null) {
            ((SalesEventsContract.SalesEventsViewContract) getView().getSub()).showPromoteMessage(promoteGoodsListModel);
            // Page 1 replaces the list in the view; later pages append.
            boolean canLoadMore = !promoteGoodsListModel.isLastPage();
            ((SalesEventsContract.SalesEventsViewContract) getView().getSub()).showGoodsList(promoteGoodsListModel.getGoodsList(), canLoadMore, page == firstPage);
        }
    }

    @Override
    public void finishRefresh() {
        // In the shown flow this follows a load-more increment, so page goes back to the last page
        // that loaded.
        page -= 1;
    }

    @Override
    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    @Override
    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }
}
