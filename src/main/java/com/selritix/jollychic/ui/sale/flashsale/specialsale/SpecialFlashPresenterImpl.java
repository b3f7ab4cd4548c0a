/*
 * Loads the flash-sale group list page by page and sends remind toggles, then routes results to
 * the view. A page counter is kept here: loadFirstPage sets it to 1, loadNextPage increments it,
 * and rollbackPage decrements it. Results tagged 114 are treated as list pages, while tag 115 is
 * accepted without further action. Until a first result arrives, every error is shown as a
 * first-visit network failure.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

/**
 * 专题flashsale——Presenter
 */
public class SpecialFlashPresenterImpl extends BasePresenter implements SpecialFlashContract.SpecialFlashPresenter {

    /**
     * Starts at 0 until loadFirstPage runs; the view reads it for analytics through getPageNo.
     */
    private int pageNo;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SpecialFlashPresenterImpl(BaseView view) {
        super(view);
    }

    public SpecialFlashContract.SpecialFlashPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okItem) {
        ((SpecialFlashContract.SpecialFlashView) getView().getSub()).hideLoading();
        ((SpecialFlashContract.SpecialFlashView) getView().getSub()).setFirstVisitNet(false);
        boolean isHandled = true;

        switch (okItem.getUseCaseTag()) {
            case 114:
                handleListResult(okItem);
                break;
            case 115:
                break;
            default:
                // Unknown tags return false, so they count as unhandled.
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorItem) {
        ((SpecialFlashContract.SpecialFlashView) getView().getSub()).hideLoading();
        boolean isHandled = true;

        // While still on the first visit, any error is shown as a first-visit failure and reported
        // as handled.
        if (((SpecialFlashContract.SpecialFlashView) getView().getSub()).isFirstVisitNet()) {
            ((SpecialFlashContract.SpecialFlashView) getView().getSub()).showFirstVisitNetFailed();
        } else {
            switch (errorItem.getUseCaseTag()) {
                case 114:
                    ((SpecialFlashContract.SpecialFlashView) getView().getSub()).onDataLoadFailed();
                    break;
                case 115:
                    break;
                default:
                    isHandled = false;
                    break;
            }
        }

        return isHandled;
    }

    @Override
    public void loadFirstPage(int tabId) {
        pageNo = 1;
        requestFlashPage(pageNo, tabId);
    }

    @Override
    public void loadNextPage(int tabId) {
        // The counter moves before the request; if the request fails, the view calls rollbackPage
        // to undo it.
        pageNo++;
        requestFlashPage(pageNo, tabId);
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void rollbackPage() {
        pageNo--;
    }

    @Override
    public void followRemind(GoodsFlashSaleModel flashSaleModel, int groupId) {
        ProductApi productApi = RepositoryProvider.getProductRepository();
        // Sends the model's current follow state, which the fragment has already toggled, together
        // with its flash-sale id and the group.
        DefaultServerRequest.DefaultServerParams params = new DefaultServerRequest.DefaultServerParams(flashSaleModel.getIsFollow(), flashSaleModel.getFlashSaleId(), groupId);
        executeUseCase(new DefaultServerRequest(this.createUseCaseBundle(), productApi), params);
    }

    private void requestFlashPage(int pageNo, int tabId) {
        FlashSaleGoodsRequest request = new FlashSaleGoodsRequest(this.createUseCaseBundle(), RepositoryProvider.getProductRepository());
        // Each request carries the page, the group as tab id and the exposure map built by the
        // base presenter.
        FlashSaleGoodsRequest.FlashSaleGoodsParams params = new FlashSaleGoodsRequest.FlashSaleGoodsParams(pageNo, 0L, createExposureMap());
        params.setTabId(tabId);
        executeUseCase(request, params);
    }

    private void handleListResult(ResultOkModel okItem) {
        GoodsFlashSaleListModel flashListModel = (GoodsFlashSaleListModel) okItem.getResult();
        // The view receives the counter value at the time the result arrives.
        if (flashListModel.isServerDataOk()) {
            boolean isLastPage = flashListModel.isLastPage();
            ((SpecialFlashContract.SpecialFlashView) getView().getSub()).showFlashList(flashListModel, pageNo, isLastPage);
        } else {
            getView().showErrorMsg(flashListModel.getMessage());
            // A server-side failure on a later page also goes through onDataLoadFailed, so that a
            // failed load-more rolls the counter back; on page 1 only the message is shown.
            if (pageNo > 1) {
                ((SpecialFlashContract.SpecialFlashView) getView().getSub()).onDataLoadFailed();
            }
        }
    }
}
