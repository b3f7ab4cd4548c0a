/*
 * Presenter for the search screen that starts search use cases and routes their results back to
 * the view. Hot-search requests, search-tip requests and the hot-word cache read and write all go
 * through executeUseCase. Results come back through onResultOk and onResultError, which match them
 * by use-case tag. Search data is handed to the view's sub-view, cast to
 * SearchContract.SearchTipView. Both callbacks hide loading before anything else and return false
 * for tags they do not handle.
 */
package com.selritix.jollychic.ui.sale.search;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.sale.search.request.HotSearchRequest;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Presenter for search
 * */
public class SearchPresenter extends BasePresenter implements SearchContract.SearchView {

    public SearchPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public PresenterMarker getSub() {
        // Resolves to this same presenter through getContract.
        return getContract();
    }

    /**
     * Dispatches on the use-case tag: 127 carries a HotSearchModel, 126 a SearchTipsModel whose
     * own request sequence is passed to the tip view with it, and 146 a hot-word list.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().hideLoading();

        boolean handled = true;
        switch (resultOkModel.getUseCaseTag()) {
            case 127:
                handleHotSearch((HotSearchModel) resultOkModel.getResult());
                break;
            case 126:
                SearchTipsModel searchTipsModel = (SearchTipsModel) resultOkModel.getResult();
                ((SearchContract.SearchTipView) getView().getSub()).showSearchTips(searchTipsModel, searchTipsModel.getRequestSeq());
                break;
            case 146:
                handleHotWordsResult(resultOkModel);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Loading on the main view is hidden for every error, handled or not; only tag 126 is handled,
     * by switching off the tip view's loading state.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideLoading();

        boolean handled = true;
        switch (resultErrorModel.getUseCaseTag()) {
            case 126:
                ((SearchContract.SearchTipView)getView().getSub()).showLoading9(false);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void showSearchType(SearchTypeModel searchTypeModel) {
        // Starts a HotSearchRequest for the given search type against the repository from
        // RepositoryProvider; nothing is shown on the view here.
        SearchService searchService = RepositoryProvider.getCategoryRepository();

        HotSearchRequest request = new HotSearchRequest(createUseCaseBundle(), searchService);
        executeUseCase(request, new HotSearchRequest.SearchTypeParams(searchTypeModel));
    }

    @Override
    public void showSearchResult(String searchWordFromUser, String fromWhere, Map<Integer, String> useCaseTagWordMap, SearchTypeModel searchTypeModel) {
        SearchService searchService = RepositoryProvider.getCategoryRepository();

        SearchTipsRequest request = new SearchTipsRequest(createUseCaseBundle(), searchService);
        // The new request's use-case id is mapped to the typed word in the caller's map before the
        // request is executed; this method only writes to that map.
        useCaseTagWordMap.put(request.getUseCaseId(), searchWordFromUser);
        executeUseCase(request, new SearchTipsRequest.SearchTipsParams(searchWordFromUser, fromWhere, searchTypeModel));
    }

    @Override
    public void showHotWords(ArrayList<HotWordsModel> hotWordsListNew) {
        // Saves the list to the cache under the same key that clearSearch reads back.
        executeUseCase(RequestFactory.createCacheWriter("key_search_hot_words_json", hotWordsListNew));
    }

    @Override
    public void clearSearch() {
        // Reads the hot-word list cached by showHotWords and rebuilds its items as HotWordsModel.
        executeUseCase(RequestFactory.createCacheListReader(createUseCaseBundle(), "key_search_hot_words_json", HotWordsModel.class));
    }

    private void handleHotSearch(HotSearchModel hotSearchModel) {
        // A model whose server data is not OK goes to the main view as an error message instead of
        // the tip view.
        if (hotSearchModel.isServerDataOk()) {
            ((SearchContract.SearchTipView) getView().getSub()).showHotSearch(hotSearchModel);
        } else {
            getView().showErrorMsg(hotSearchModel.getMessage());
        }
    }

    private void handleHotWordsResult(@NonNull ResultOkModel resultOkModel) {
        // Unchecked cast: the result must really be a list of HotWordsModel, or reading an element
        // later throws ClassCastException.
        ArrayList<HotWordsModel> hotWordsListNew = (ArrayList<HotWordsModel>) resultOkModel.getResult();
        ((SearchContract.SearchTipView)getView().getSub()).showHotWordList(hotWordsListNew);
    }

    public SearchContract.SearchView getContract() {
        return this;
    }

}
