/*
 * Pairs the card-binding presenter with its view. The presenter starts the bind, agreement, ad and
 * fingerprint requests. The view receives bind success or failure, the agreement link, ads and
 * messages.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;

public interface BindCardContract {

    interface Presenter extends PresenterMarker {
        /**
         * The second argument is passed on unchanged as the payment type of the bind request.
         */
        void bindCard(CreditCardPayEditParamsModel model, String consignee);

        void loadUserAgreement();

        void loadFingerprint();

        void queryBindCardStatus();

        void verifyMasaFingerprint();
    }

    interface View2 extends ViewMarker {
        void onBindCardSuccess(BindCreditCardModel model);

        /**
         * isExsit is false whenever url is null or empty.
         */
        void showUserAgreement(boolean isExsit, String url);

        void showMessage(String message);

        void showAd(HomeAdContainerModel adModel);

        void onBindCardFailed();

        void hideAdOnFailure();
    }
}
