/*
 * Declares the contract between the search-result screen and its presenter. The presenter loads
 * the search result, a top recommendation list and pages of related goods. It reports back through
 * the View callbacks, which show or append goods, hide the loading indicators and handle errors.
 */
package com.selritix.jollychic.ui.sale.search.result;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.List;

public interface SearchResultContract {

    interface View extends BaseView.ViewMarker {

        void showSearchResult(SearchResultModel searchResultModel);

        void showRecommendGoods(List<SearchResultGoodModel> listGoods, int type);

        void appendGoods(List<SearchResultGoodModel> listGoods, boolean isLastPage, int type);

        /**
         * The flag tells the View whether the failed request was the main search rather than a
         * recommendation load.
         */
        boolean onSearchError(boolean isSearch);

        void hideLoading();

        void hideLoadMore();
    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        void loadSearchResult(GetSearchResultParamModel paramModel);

        void loadTopRecommend();

        void loadRelatedGoods(int page, int pageSize);
    }

}
