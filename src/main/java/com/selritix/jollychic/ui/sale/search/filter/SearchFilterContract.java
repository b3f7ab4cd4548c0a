/*
 * Pairs the filter dialog's view and presenter: the presenter loads filters for a parameter model
 * and says whether a new request may start, and the view takes the refreshed result through
 * updateResult.
 */
package com.selritix.jollychic.ui.sale.search.filter;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

public interface SearchFilterContract {

    interface View2 extends BaseView.ViewMarker{
        /**
         * 更新筛选结果
         */
        void updateResult(SearchResultModel searchResult);

        void getParamsModel2();
    }


    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

       /**
        * 加载筛选项
        */
        void loadFilters(GetSearchResultParamModel model);


        /**
         * 是否可以进行数据请求
         */
        boolean isRequestAllowed();

    }

}
