/*
 * Declares the two view-side contracts of the search screen. SearchTipView receives tip results,
 * hot-word lists, hot-search data and a loading toggle. SearchView, which extends
 * Presenter.PresenterMarker, receives a search request made of a category id, a word, filter
 * parameters and the search type, plus hot words, a clear call and the search type to show.
 */
package com.selritix.jollychic.ui.sale.search;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import java.util.ArrayList;
import java.util.Map;

public interface SearchContract {

    interface SearchTipView extends BaseView.ViewMarker {

        void showSearchTips(SearchTipsModel tipsModel, int startTime);
        void showHotWordList(ArrayList<HotWordsModel> hotWordsList);
        void showHotSearch(HotSearchModel hotSearchModel);
        void showLoading9(boolean show);
    }

    interface SearchView extends Presenter.PresenterMarker {

        /**
         * Filter parameters are keyed by an Integer and carry String values.
         */
        void showSearchResult(String categoryId,String searchWord, Map<Integer, String>  filterParam, SearchTypeModel searchType);
        void showHotWords(ArrayList<HotWordsModel> hotWordsList);
        void clearSearch();
        void showSearchType(SearchTypeModel searchTypeModel);
    }
}
