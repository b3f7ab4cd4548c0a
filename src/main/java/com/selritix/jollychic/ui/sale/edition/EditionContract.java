/*
 * Declares the two sides of the edition page's MVP pairing. The presenter calls the view to render
 * tabs, a landing image, goods pages and per-page errors. The view calls the presenter to request
 * goods for a pager position and to ask about load state. The view also keeps a first-visit flag
 * that the presenter reads and then clears.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.edition.model.EditionGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionTabModel;

import java.util.ArrayList;

/**
 * MVP Interface
 * */

public interface EditionContract {

    interface EditionView extends BaseView.ViewMarker {
        void showTabs(ArrayList<EditionTabModel> tabList);
        void showLandingImage(@NonNull String imageUrl);
        void showGoods(@NonNull EditionGoodsRemoteModel model);
        void showItemError(int position);

        boolean isFirstVisitNet();
        void setFirstVisitNet(boolean firstVisitNet);
    }

    interface EditionPresenter extends Presenter.PresenterMarker {
        void loadGoods(int pageNum, int position, String sortType);
        void loadGoods(int pageNum, int position);
        /**
         * The implementation returns the pager position that was recorded for a use-case id, or -1
         * when none was recorded.
         */
        int getRequestPosition(int useCaseId);
        boolean isPageLoaded(int position);
        void setCurrentPosition(int position);
    }

}
