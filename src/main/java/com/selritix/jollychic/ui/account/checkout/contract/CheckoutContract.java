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

        void setLoading(boolean isLoading);
        void loadData();
        void requestPage(DefaultModelRequest.PageQueryParam pageQueryParam);
        void submitCheckout(RequestCheckoutParamModel checkoutParamModel, int productType, ArrayList<Long> cartIdList);
        void submitOrder(SubmitOrderParamModel submitOrderParam);
    }

    /**
     * Receives checkout data and order results; onCheckoutData is for the first load and
     * onCheckoutUpdate for later changes.
     */
    interface CheckoutPresenter extends BaseView.ViewMarker {

        void onCheckoutData(CheckoutContainerModel containerModel, RequestCheckoutParamModel checkoutParamModel);
        void onCheckoutUpdate(CheckoutContainerModel containerModel, RequestCheckoutParamModel checkoutParamModel);

        /**
         * A successful submission arrives through onSubmitOrder and a failed one through
         * onSubmitError, each with its own order model.
         */
        void onSubmitOrder(SubmitOrderModel submitOrderModel);
        void onSubmitError(SubmitOrderModel orderModel);

        void setLoading(boolean isLoading);
        void refresh();
        void reset();

        void onPhoneRules(List<PhoneRuleModel> list);

        void requestPage(DefaultModelRequest.PageQueryParam pageQueryParam);

        /**
         * Exposes the current page type, checkout parameters and cart ids so requests can be
         * rebuilt from them.
         */
        int getPageType();
        RequestCheckoutParamModel getCheckoutParam();
        ArrayList<Long> getCartIds();
    }
}
