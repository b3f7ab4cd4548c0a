/*
 * Presenter that fetches search results for the filter screen and keeps a list of requests still
 * waiting for an answer. loadFilters records the new use case's id before executing it, and the
 * result and error callbacks for use case 125 remove that id again. isRequestAllowed reports true
 * only while no request is outstanding. Good results are handed to the view's sub-view, cast to
 * SearchFilterContract.View2. Both callbacks return false for every other tag, so those results
 * are left for other handlers.
 */
package com.selritix.jollychic.ui.sale.search.filter;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.sale.search.request.SearchResultRequest;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterPresenter extends BasePresenter implements SearchFilterContract.Presenter {
    /**
     * Ids of requests that were sent but not yet answered, in the order loadFilters added them;
     * results remove them by matching getRequestSeq against these ids.
     */
    private List<Integer> pendingRequestSeqs;

    public SearchFilterPresenter(BaseView view) {
        super(view);
        pendingRequestSeqs = new ArrayList<>();
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        // The sub-presenter is this same object, seen through its filter contract.
        return asFilterView();
    }

    public SearchFilterContract.Presenter asFilterView() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        getView().hideLoading();
        ((SearchFilterContract.View2) getView().getSub()).getParamsModel2();

        // Tells the caller whether this presenter consumed the result; only tag 125 sets it to
        // true.
        boolean isHanded = true;

        switch (result.getUseCaseTag()) {
            case 125: // search result use case
                SearchResultModel searchResult = (SearchResultModel)result.getResult();

                if(searchResult.isServerDataOk()){
                    ((SearchFilterContract.View2) getView().getSub()).updateResult(searchResult);
                } else {
                    // A response that arrived but carries bad server data still counts as
                    // answered, so the pending id is removed below as well.
                    getView().showErrorMsg(searchResult.getMessage());
                }

                // Removing the id on both branches is what lets isRequestAllowed turn true again
                // after a failed server response.
                removePendingRequest(searchResult.getRequestSeq());
                break;
            default:
                isHanded = false;
                break;
        }

        return isHanded;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        boolean isHanded = true;

        switch (result.getUseCaseTag()) {
            case 125: // search result use case
                getView().hideLoading();
                ((SearchFilterContract.View2) getView().getSub()).getParamsModel2();
                // The pending entry can only be matched when the error payload is a
                // SearchResultModel; otherwise the oldest entry is dropped so the request still ends.
                if(result.getError() instanceof SearchResultModel){
                    removePendingRequest(((SearchResultModel)result.getError()).getRequestSeq());
                } else if(ListUtils.isNotEmpty(pendingRequestSeqs)){
                    pendingRequestSeqs.remove(0);
                }
                break;
            default:
                isHanded = false;
                break;
        }

        return isHanded;
    }

    @Override
    public void loadFilters(GetSearchResultParamModel model) {
        SearchResultRequest request = new SearchResultRequest(createUseCaseBundle(),
                RepositoryProvider.getCategoryRepository());
        // The id is added before executeUseCase, so isRequestAllowed is already false by the time
        // the request runs, and stays false until a result or error removes the id.
        pendingRequestSeqs.add(request.getUseCaseId());
        executeUseCase(request, new SearchResultRequest.SearchResultParams(model));
    }

    @Override
    public boolean isRequestAllowed(){
        // For example, two loads in flight with one answered leaves one id in the list, so further
        // requests stay blocked.
        return ListUtils.isEmpty(pendingRequestSeqs);
    }

    private void removePendingRequest(int requestId){
        if(ListUtils.isNotEmpty(pendingRequestSeqs)){
            // Integer.valueOf selects List.remove(Object) instead of remove(int index): with a
            // plain int, id 3 would remove the fourth element. Only the first matching id is
            // removed, and an id that is not in the list leaves it unchanged.
            pendingRequestSeqs.remove(Integer.valueOf(requestId));
        }
    }

}
