/*
 * Drives a paged flash-sale list by keeping the current page number, sending a list request for
 * that page and routing the reply back to the view. Callers set the page with resetPage,
 * reloadFirstPage or loadNextPage, and the last two then call loadSpecialFlashList. Replies arrive
 * through onResultOk and onResultError, each tagged with a use case tag. Both callbacks hide the
 * loading indicator first, and a success also clears the view's first-visit flag, so later
 * failures are handled as paging errors.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashListModel;
import com.selritix.jollychic.ui.sale.flashsale.themesale.SpecialFlashContract.SpecialFlashPresenterContract;
import com.selritix.jollychic.ui.sale.flashsale.themesale.SpecialFlashContract.SpecialFlashView;

/*
 * 描述：专场团购——列表
 */
public class SpecialFlashPresenter extends BasePresenter
                                   implements SpecialFlashContract.SpecialFlashPresenterContract {

    /**
     * Page number sent with the next request. resetPage and reloadFirstPage set it to 1,
     * loadNextPage increments it before loading, and onResultError steps it back when a later page
     * fails.
     */
    private int pageIndex;


    public SpecialFlashPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SpecialFlashPresenterContract asPresenter() {
        return this;
    }

    /**
     * Returns true only for tag 113, whose result is cast to SpecialFlashListModel and shown. Any
     * other tag returns false.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Any successful reply ends the first visit, so from then on failures take the empty-view
        // or load-more path.
        getView().hideProcessLoading();
        ((SpecialFlashView) getView().getSub()).setFirstVisitNet(false);

        boolean isSuccess = true;
        switch (resultOkModel.getUseCaseTag()){
            case 113: // special flash list use case
                showSpecialFlashList(((SpecialFlashListModel) resultOkModel.getResult()));
                break;
            default:
                isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * While the first visit is still pending, the first-visit error is shown whatever the tag.
     * After that, only tag 113 is handled and any other tag returns false.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideProcessLoading();
        boolean isSuccess = false;
        if (((SpecialFlashView) getView().getSub()).isFirstVisitNet()){
            ((SpecialFlashView) getView().getSub()).showFirstVisitError();
            isSuccess = true;
        }else{
            switch (resultErrorModel.getUseCaseTag()){
                case 113: // special flash list use case
                    isSuccess = true;
                    // With nothing on screen, the empty view is shown. Otherwise the failed page
                    // is undone: pageIndex 3, set by loadNextPage, drops back to 2, so the next
                    // loadNextPage asks for page 3 again.
                    if (((SpecialFlashView) getView().getSub()).isListEmpty()) {
                        ((SpecialFlashView) getView().getSub()).showEmptyView();
                    } else {
                        pageIndex--;
                        ((SpecialFlashView) getView().getSub()).showLoadMoreError();
                    }
                    break;
                default:
            }
        }

        return isSuccess;
    }

    /**
     * Reads pageIndex at call time, so it must be set first; the reply arrives later through the
     * two result callbacks.
     */
    @Override
    public void loadSpecialFlashList() {
        ProductApi productApi = RepositoryProvider.getProductApi();
        SpecialFlashListRequest.SpecialFlashListParams params =
                new SpecialFlashListRequest.SpecialFlashListParams(pageIndex);
        SpecialFlashListRequest specialFlashListRequest = new SpecialFlashListRequest(createUseCaseBundle(), productApi);
        executeUseCase(specialFlashListRequest, params);
    }

    /**
     * Only sets the page to 1; the bundle is not read and nothing is loaded.
     */
    @Override
    public void resetPage(Bundle bundle) {
        pageIndex = 1;
    }

    @Override
    public void reloadFirstPage() {
        pageIndex=1;
        loadSpecialFlashList();
    }



    @Override
    public void loadNextPage() {
        pageIndex++;
        loadSpecialFlashList();
    }




    /**
     * Hands the list and its request page to the view. When isServerDataOk is false, the model's
     * message is shown as an error instead and showFlashList is not called.
     */
    private void showSpecialFlashList(SpecialFlashListModel specialFlashListModel){
        if (specialFlashListModel.isServerDataOk()){
            ((SpecialFlashView) getView().getSub()).showFlashList(specialFlashListModel,pageIndex);

        }else{
            //服务器错误
            getView().showErrorMsg(specialFlashListModel.getMessage());
        }
    }






}
