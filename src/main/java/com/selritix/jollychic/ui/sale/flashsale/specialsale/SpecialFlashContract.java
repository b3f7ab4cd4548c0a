/*
 * Declares the two halves that the flash-sale group page uses to talk to its presenter: requests
 * go one way, and list results and failures come back the other way.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

/**
 * 专题flashsale——Presenter和View接口
 */

public interface SpecialFlashContract {

    /**
     * Page requests keyed by the group id, the page counter reset, and remind toggling.
     */
    interface SpecialFlashPresenter extends Presenter.PresenterMarker {

        int getPageNo();

        void loadFirstPage(int tabId);

        void followRemind(GoodsFlashSaleModel flashSaleModel, int tabId);

        void rollbackPage();

        void loadNextPage(int tabId);
    }

    /**
     * Result display plus the first-visit flag, which the presenter reads to choose how errors are
     * shown.
     */
    interface SpecialFlashView extends BaseView.ViewMarker {

        void showFlashList(GoodsFlashSaleListModel list, int curPage, boolean isLastPage);

        void hideLoading();

        void showFirstVisitNetFailed();

        void onDataLoadFailed();

        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean firstVisitNet);
    }
}
