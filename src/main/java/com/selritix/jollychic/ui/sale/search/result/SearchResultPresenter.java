/*
 * Drives data loading for the search-result screen. Each load method builds a request use case
 * with a repository from RepositoryProvider and hands it to executeUseCase. Results come back
 * through onResultOk or onResultError, which switch on the use case tag to route each model to the
 * matching View callback: 125 carries the search result, 210 the top recommended goods and 197 a
 * page of related goods. Both goods results are turned into SearchResultGoodModel lists by
 * convertGoods, and both callbacks first hide the View's loading indicator.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.domain.usecase.review.RecommendGoodsListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.sale.search.request.SearchResultRequest;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends BasePresenter implements SearchResultContract.Presenter {

    public SearchResultPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SearchResultContract.Presenter asPresenter() {
        return this;
    }

    /**
     * Returns true for the three tags handled here and false for any other tag. A result whose
     * server-data check fails shows its message through the base view's error display instead of
     * reaching the contract View.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((SearchResultContract.View)getView().getSub()).hideLoading();

        boolean accepted = true;

        switch (resultOkModel.getUseCaseTag()){

            case 125:
                SearchResultModel result125 = (SearchResultModel) resultOkModel.getResult();
                if(result125.isServerDataOk()){
                    ((SearchResultContract.View)getView().getSub()).showSearchResult(result125);
                }else{
                    getView().showErrorMsg(result125.getMessage());
                }
                break;

            // Load-more is hidden for this result whether or not its data is valid.
            case 210: {
                ((SearchResultContract.View)getView().getSub()).hideLoadMore();
                RecommendGoodsListModel result = (RecommendGoodsListModel) resultOkModel.getResult();
                if(result.isServerDataOk()){
                    List<SearchResultGoodModel> temCollects = convertGoods(result.getGoodsList());
                    ((SearchResultContract.View)getView().getSub()).showRecommendGoods(temCollects, result.getImgeShowType());
                }else{
                    getView().showErrorMsg(result.getMessage());
                }
                break;
            }

            // Related goods are appended rather than replacing the list, and the page's last-page
            // flag and image display type are passed along with them.
            case 197: {
                RelRecommendGoodsModel result9 = (RelRecommendGoodsModel)resultOkModel.getResult();
                if(result9.isServerDataOk()){
                    List<SearchResultGoodModel> temCollects = convertGoods(result9.getGoods());
                    ((SearchResultContract.View)getView().getSub()).appendGoods(temCollects, result9.isLastPage(), result9.getImgeShowType());
                }else{
                    getView().showErrorMsg(result9.getMessage());
                }
                break;
            }

            default:
                accepted = false;
                break;
        }

        return accepted;
    }

    /**
     * Any failed use case hides loading and tells the View whether it was the main search (tag
     * 125) or another request; the View's boolean answer is ignored and false is always returned.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        ((SearchResultContract.View)getView().getSub()).hideLoading();
        ((SearchResultContract.View)getView().getSub()).onSearchError(resultErrorModel.getUseCaseTag() == 125);
        return false;
    }

    @Override
    public void loadSearchResult(GetSearchResultParamModel paramModel) {
        // The search service comes from the category repository, and the param model is wrapped in
        // the use case's params.
        SearchService searchService = RepositoryProvider.getCategoryRepository();
        executeUseCase(new SearchResultRequest(createUseCaseBundle(), searchService),
                new SearchResultRequest.SearchResultParams(paramModel));
    }

    @Override
    public void loadTopRecommend() {
        // The review API is obtained from the cart repository, and the request carries the map
        // from createExposureMap.
        ReviewApi reviewService = RepositoryProvider.getCartRepository();
        executeUseCase(new RecommendGoodsListRequest(createUseCaseBundle(), reviewService),
                new RecommendGoodsListRequest.RecommendGoodsListParams(24, 1, 24, createExposureMap()));
    }

    @Override
    public void loadRelatedGoods(int pageSize, int page) {
        ReviewApi reviewApi = RepositoryProvider.getCartRepository();
        RelRecommendGoodsRequest request = new RelRecommendGoodsRequest(createUseCaseBundle(), reviewApi);
        RelRecommendGoodsRequest.RelRecommendGoodsParams requestParams = new RelRecommendGoodsRequest.RelRecommendGoodsParams(pageSize, 2, page, 0);
        // Here the exposure map is attached as headers on the params, not passed to the params
        // constructor as in loadTopRecommend.
        requestParams.setHeaders(createExposureMap());
        this.executeUseCase(request, requestParams);
    }

    /**
     * Wraps each non-null GoodsGeneralModel in a new SearchResultGoodModel, keeping order and
     * skipping nulls; for example [a, null, b] becomes two wrappers, for a and b.
     */
    private List<SearchResultGoodModel> convertGoods(List<GoodsGeneralModel> list) {
        List<SearchResultGoodModel> temCollects = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(list); i++) {
            GoodsGeneralModel model = list.get(i);
            if (model != null) {
                SearchResultGoodModel collect = new SearchResultGoodModel();
                collect.setGoodsGeneralModel(model);
                temCollects.add(collect);
            }
        }
        return temCollects;
    }

}
