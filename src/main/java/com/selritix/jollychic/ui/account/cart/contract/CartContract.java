/*
 * Pairs the cart screen's view with its presenter. The presenter loads the cart, updates
 * quantities, moves or deletes items and selects goods. The view shows collected goods,
 * free-shipping data and retry state, and handles loading and dialogs.
 */
package com.selritix.jollychic.ui.account.cart.contract;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;

public interface CartContract {

    interface CartView extends BaseView.ViewMarker {

        /**
         * position and expectedStatus are given back with the result so the view can update the
         * row the request was made for.
         */
        void showCollectGoods(CollectGoodsModel data, int position, int expectedStatus);

        void showFreeShippingPrice(FreeShippingPriceModel data);

        void hideLoading2();

        void showRetry();

        void showFreeShipping(CartFreeShippingModel freeShipping);

        void dismissDialog();
    }

    interface CartPresenter extends Presenter.PresenterMarker {

        void loadCart();

        void updateQuantity(int sellerPos, int goodPos);

        /**
         * Positions are given as seller and goods indexes for both the source and the target.
         */
        void moveItem(int fromSellerPos, int toSellerPos, int fromGoodPos, int toGoodPos);

        void deleteItem(int sellerPos);

        void selectGoods(CollectGoodsRequest.CollectGoodsParams model, int status);
    }
}
