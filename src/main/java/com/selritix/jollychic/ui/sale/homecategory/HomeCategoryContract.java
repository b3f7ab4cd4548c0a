/*
 * Contract between the home category presenter and its view. HomeCategoryView is the presenter
 * side: it loads, selects and saves or restores menu state. NavMenuView is the view side: it
 * receives the search label and the first and child menus, and reports which first-level entry is
 * selected.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.HomeCategoryDataModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;

public interface HomeCategoryContract {

    interface HomeCategoryView extends Presenter.PresenterMarker{

        void refreshContent();

        void loadSearchHint();

        void loadFirstNavMenus();

        /**
         * The presenter treats this argument as a first-level menu id, which it uses as the child
         * cache key.
         */
        void selectNavMenu(int position);

        /**
         * Accepts null, while getData never returns null, so saved state can be handed back
         * unchanged.
         */
        void setData(@Nullable HomeCategoryDataModel data);

        @NonNull
        HomeCategoryDataModel getData();

    }


    interface NavMenuView extends BaseView.ViewMarker {

        void showSearchLabel(String searchLabel);

        void showFirstNavMenu(@NonNull FirstNavMenuListModel firstNav);

        void showChildNavMenu(NavMenuListModel childNavMenu);

        int getCurrentFirstNavPosition();

    }


}
