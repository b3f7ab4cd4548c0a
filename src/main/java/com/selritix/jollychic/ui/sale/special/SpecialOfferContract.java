/*
 * Pairs the view callbacks that receive ad and offer-list results with the presenter requests that
 * produce them. The int type in both is the tab type, which the fragment also uses as its layouts
 * index.
 */
package com.selritix.jollychic.ui.sale.special;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferListModel;

public interface SpecialOfferContract {

    interface View2 extends BaseView.ViewMarker {

        void showHomeAd(HomeAdContainerModel result);

        void showSpecialOffers(SpecialOfferListModel result);

        void showNetworkError(int type);

    }

    interface Presenter extends PresenterMarker {

        void requestHomeAds();

        void requestSpecialOfferList(int type, int pageNum);

    }

}
