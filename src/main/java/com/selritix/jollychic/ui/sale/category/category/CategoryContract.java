/*
 * Declares the two sides of the category goods screen. The presenter loads pages of goods for a
 * category id and a CategoryFilterModel. It then pushes goods, filters, suggestions and error
 * states back through the view methods.
 */
package com.selritix.jollychic.ui.sale.category.category;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

public interface CategoryContract {

    interface CategoryView extends BaseView.ViewMarker {
        void showNetworkError();
        void showLoadMoreError();
        void showEmptyView();

        void setSuggestFilters(ArrayList<SuggestFilterInfoModel> sugFilters);
        void renderGoods(CategoryGoodsRemoteModel goodsRemoteModel, int pageIndex);

        /**
         * The presenter sends this value as the request's page size, not as the page number it
         * keeps itself.
         */
        int getPageIndex();

        /**
         * On a failed load, true makes the presenter show the network error instead of the empty
         * view or the load-more error.
         */
        boolean isFirstVisitNet();

        void setFilterInfo(ArrayList<FilterInfoModel> filterInfoList);

        void setFilterList(ArrayList<FilterInfoModel> filterInfoList);

        void setSuggestInfo(ArrayList<SuggestFilterInfoModel> sugFilterInfoList);
    }

    interface CategoryPresenter extends Presenter.PresenterMarker {

        void loadGoods(int categoryId, CategoryFilterModel categoryFilterModel);

        void refreshGoods(int categoryId, CategoryFilterModel categoryFilterModel);

        void loadMoreGoods(int categoryId, CategoryFilterModel categoryFilterModel);

        /**
         * Gives the filter list from the last successful load, or null before any load succeeds.
         */
        ArrayList<FilterInfoModel> getFilterInfoList();

        void resetPageIndex();
    }
}
