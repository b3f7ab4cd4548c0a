/*
 * Pairs the card-management presenter with its fragment view. The presenter loads cards and ads,
 * deletes cards, and answers limit and ad-state questions. The view shows the list, the deleted
 * card, ads and network errors.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardModel;

import java.util.ArrayList;

public interface PaymentCardManageContract {

    interface Presenter extends PresenterMarker {
        void loadCards();

        void deleteCard(CreditCardModel card);

        /**
         * True when the given count has reached the limit last received with the card list.
         */
        boolean isCardLimitReached(int currentCardNum);

        int getCardLimit();

        boolean isAdEmpty();

        void loadAds();
    }

    interface View2 extends ViewMarker {
        void showCardList(ArrayList<CreditCardModel> cards);

        void showDeletedCard(CreditCardModel card);

        void showAd(HomeAdContainerModel adContainer);

        void hideAd();

        void showNetError();
    }
}
