package com.selritix.jollychic.ui.account.checkout.contract;

import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits checkout into the requests a screen issues and the callbacks that answer them.
 */
public interface CheckoutContract {

    /**
     * Loading the page, requesting a page, checking out the cart and submitting the order are
     * started from here.
     */
    interface CheckoutView extends Presenter.PresenterMarker {

        void requestCheckout(RequestCheckoutParamModel checkoutParamModel, int requestFlag, ArrayList<Long> cartIdList);
        void submitOrder(SubmitOrderParamModel submitOrderParam);
        void loadCheckoutData();
        void bindUseCase(DefaultModelRequest.PageQueryParam pageQueryParam);
        void loadPhoneRules(boolean isLocalTask);
    }

    /**
     * Receives checkout data and order results; refreshCheckout for a loaded checkout and
     * showCheckoutError for a failed one.
     */
    interface CheckoutPresenter extends BaseView.ViewMarker {

        void refreshCheckout(CheckoutContainerModel containerModel, RequestCheckoutParamModel checkoutParamModel);
        void showCheckoutError(CheckoutContainerModel containerModel, RequestCheckoutParamModel checkoutParamModel);

        /**
         * A successful submission arrives through showSubmitSuccess and a failed one through
         * showSubmitError, each with its own order model.
         */
        void showSubmitSuccess(SubmitOrderModel submitOrderModel);
        void showSubmitError(SubmitOrderModel orderModel);

        void setSubmitEnabled(boolean isEnabled);
        void closePage();

        void showPhoneRules(List<PhoneRuleModel> list);

        void showIdNumberSaved(DefaultModelRequest.PageQueryParam pageQueryParam);
        void showIdNumberError();

        /**
         * Exposes the current address id, checkout parameters and cart ids so requests can be
         * rebuilt from them.
         */
        int getAddressId();
        RequestCheckoutParamModel buildCheckoutRequest();
        ArrayList<Long> getGoodsIds();
    }
}
