/*
 * Pairs the shopping cart screen with its presenter. The presenter refreshes and clears the cart,
 * deletes goods, edits a goods' options, moves goods to the wish list, loads and applies coupons,
 * and checks out. The view receives each result through a matching show method, along with errors,
 * messages, loading and edit mode. getSellerRecord lets the presenter read the selection record
 * kept by the view. getCartContainer and getTotalPrice return values the presenter already holds.
 */
package com.selritix.jollychic.ui.account.cart.contract;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

import java.util.ArrayList;

public interface ShoppingCartContract {


    interface ShoppingCartView extends BaseView.ViewMarker {

        /**
         * showCheckout and showPlaceOrder both receive a CheckoutContainerModel.
         */
        void showCheckout(CheckoutContainerModel bagData);

        void showPlaceOrder(CheckoutContainerModel data);

        /**
         * The cart contents and the recommended goods arrive together in one call.
         */
        void showCart(CartContainerModel bagData, CartRecommendGoodsModel recommendGoodsData);

        void showError(ResultErrorModel error);

        void showCoupons(ArrayList<CartCouponModel> coupons);

        void showEditGood(EditGoodFromCartModel goodBagData);

        void showMessage(String text);

        void showErrorMsg(String errorMsg);

        void setLoading(boolean isLoading);

        /**
         * Switches the screen between normal and edit mode; SellerGoodHolder reads the record's
         * edit flag to show checkboxes.
         */
        void setEditMode(boolean isEditMode);

        void dismissLoading2();

        SellerRecordModel getSellerRecord();
    }

    interface ShoppingCartPresenter extends Presenter.PresenterMarker {

        void refreshCart();

        void loadRecommend();

        void clearCart();

        CartContainerModel getCartContainer();

        /**
         * Each call takes a parameter model built by the view from its current selection.
         */
        void deleteGoods(DeleteGoodsParamModel params);

        void checkout(CartCheckoutParamModel checkoutParams);

        void editGood(AddOrEditCartRequestParams params);

        void loadCoupons();

        void moveToWish(MoveToWishParamModel csv);

        /**
         * Applying a coupon sends a cart container request.
         */
        void applyCoupon(CartContainerRequest.CartContainerParam params);

        double getTotalPrice();
    }


}
