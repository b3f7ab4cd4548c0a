/*
 * Declares the two interfaces that link the flash-sale list screen and its presenter. The view
 * shows each loaded page together with its page number, shows the empty, first-load and load-more
 * error states, and holds a first-visit flag that the presenter reads and clears. The presenter
 * resets the page, reloads the first page, advances to the next page and fetches the list.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashListModel;

/**
 * 描述：专场团购——列表
 */
public class SpecialFlashContract {

    interface SpecialFlashView extends BaseView.ViewMarker {

        void showFlashList(SpecialFlashListModel specialFlashListModel,int paramPageIndex);

        boolean isListEmpty();
        void showEmptyView();
        void showFirstVisitError();
        void showLoadMoreError();

        boolean isFirstVisitNet();
        void setFirstVisitNet(boolean firstVisitNet);
    }

    interface SpecialFlashPresenterContract extends Presenter.PresenterMarker {

        void resetPage(Bundle bundle);

        void loadSpecialFlashList();

        void reloadFirstPage();

        void loadNextPage();

    }

}
